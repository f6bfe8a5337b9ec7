/*
 * The XStream target for the job-detail reply. Root holds ReturnCode, ReturnDesc and one
 * CargoDetail element, and that element's single listitem carries the job's fields. There are no
 * setters, so values come only from parsing.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 找活详情 (GetJobDetail).
 */
@XStreamAlias("Root")
public class GetJobDetail {
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * The alias maps the CargoDetail element onto the lower-case field.
     */
    @XStreamAlias("CargoDetail")
    private CargoDetail cargoDetail;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public CargoDetail getCargoDetail() {
        return cargoDetail;
    }

    /**
     * One job, so one listitem rather than a list.
     */
    public class CargoDetail {
        /**
         * Neither implicit nor a List, so one listitem child element is expected, and the field's
         * name is that element's name.
         */
        private listitem listitem;

        public listitem getListitem() {
            return listitem;
        }

        public class listitem {
            private String InfoNo;
            private String InfoTitle;
            private String Area;
            /**
             * Positon is spelled as the element is; renaming the field without adding an alias
             * would stop it from matching.
             */
            private String Positon;
            /**
             * InptTime likewise keeps the element's spelling.
             */
            private String InptTime;
            private String UserImg;
            private String InfoContent;

            public String getInfoNo() {
                return InfoNo;
            }

            public String getInfoTitle() {
                return InfoTitle;
            }

            public String getArea() {
                return Area;
            }

            public String getPositon() {
                return Positon;
            }

            public String getInptTime() {
                return InptTime;
            }

            public String getUserImg() {
                return UserImg;
            }

            public String getInfoContent() {
                return InfoContent;
            }
        }
    }
}

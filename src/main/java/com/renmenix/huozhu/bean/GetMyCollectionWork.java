/*
 * The parsed reply for collected job posts. Root holds ReturnCode, ReturnDesc, PageCount and a
 * CargoInfo element with repeated listitem rows. Each row has the fields of GetJobDetail's
 * listitem plus LinkMan.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 我收藏的找活 (GetMyCollectionWork).
 */
@XStreamAlias("Root")
public class GetMyCollectionWork {
    private String ReturnCode;
    private String ReturnDesc;
    private String PageCount;
    /**
     * The alias maps the CargoInfo element onto the lower-case field.
     */
    @XStreamAlias("CargoInfo")
    private CargoInfo cargoInfo;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getPageCount() {
        return PageCount;
    }

    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public class CargoInfo {
        /**
         * The listitem elements sit directly under CargoInfo, with no wrapping element; when none
         * are present the list stays null.
         */
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        public class listitem {
            /**
             * The capitalised field names equal the element names, and the getters here follow
             * normal bean naming, unlike the lower-case getters of GetMyCollectionCargo.
             */
            private String InfoNo;
            private String InfoTitle;
            private String Area;
            /**
             * Positon keeps the element's spelling, as in GetJobDetail.
             */
            private String Positon;
            private String InfoContent;
            private String InptTime;
            private String LinkMan;
            private String UserImg;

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

            public String getInfoContent() {
                return InfoContent;
            }

            public String getInptTime() {
                return InptTime;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public String getUserImg() {
                return UserImg;
            }
        }
    }
}

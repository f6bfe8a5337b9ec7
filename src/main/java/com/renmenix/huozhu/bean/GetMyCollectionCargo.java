/*
 * The parsed reply for the collected cargo list. Root carries ReturnCode, ReturnDesc, PageCount
 * and a MyCollection element, whose repeated listitem children become the list. PageCount stays a
 * string for callers to parse.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 我收藏的车源 (GetMyCollectionCargo). The class is spelled MyCollecttion, the element MyCollection.
 */
@XStreamAlias("Root")
public class GetMyCollectionCargo {
    private String ReturnCode;
    private String ReturnDesc;
    private String PageCount;
    /**
     * Only the alias ties the MyCollection element to this field, so the field can be renamed as
     * long as the alias stays.
     */
    @XStreamAlias("MyCollection")
    private MyCollecttion myCollecttion;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getPageCount() {
        return PageCount;
    }

    public MyCollecttion getMyCollecttion() {
        return myCollecttion;
    }

    public class MyCollecttion {
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        /**
         * ShouCangHuoHodler reads these through the lower-case getters getlinkman() and so on.
         */
        public class listitem {
            /**
             * The lower-case field names match lower-case element names, unlike the capitalised
             * fields in the other replies.
             */
            private String linkman;
            private String area;
            private String goodstype;
            private String cartype;
            private String inpttime;
            private String userimg;
            private String infono;

            public String getlinkman() {
                return linkman;
            }

            public String getarea() {
                return area;
            }

            public String getgoodstype() {
                return goodstype;
            }

            public String getcartype() {
                return cartype;
            }

            public String getinpttime() {
                return inpttime;
            }

            public String getuserimg() {
                return userimg;
            }

            public String getinfono() {
                return infono;
            }
        }
    }
}

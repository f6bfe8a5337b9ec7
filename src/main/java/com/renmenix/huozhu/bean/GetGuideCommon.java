/*
 * Maps a Root XML reply carrying ReturnCode, ReturnDesc, a Count and a GuideList element of
 * repeated entries, each with a title, url and orderbyno text. Count is the only non-text field
 * here: XStream converts its text to an Integer, so a non-numeric value makes reading fail, and a
 * missing element leaves it null.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Root")
public class GetGuideCommon {
    private String ReturnCode;
    private String ReturnDesc;
    private Integer Count;
    @XStreamAlias("GuideList")
    private GuideList guideList;

    /**
     * Returns Integer, not int, so unboxing a null from an absent Count throws.
     */
    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer Count) {
        this.Count = Count;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public void setReturnDesc(String ReturnDesc) {
        this.ReturnDesc = ReturnDesc;
    }

    public GuideList getGuideList() {
        return guideList;
    }

    public void setGuideList(GuideList guideList) {
        this.guideList = guideList;
    }

    public class GuideList {
        /**
         * Entries sit directly under GuideList; the list is null if none arrive.
         */
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        public void setListitem(List<listitem> listitem) {
            this.listitem = listitem;
        }

        public class listitem {
            private String title;
            private String url;
            /**
             * Read from an orderbyno element; the accessors below spell it OrderByNo, which
             * XStream ignores because it maps fields, not accessors.
             */
            private String orderbyno;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOrderByNo() {
                return orderbyno;
            }

            public void setOrderByNo(String orderbyno) {
                this.orderbyno = orderbyno;
            }
        }
    }
}

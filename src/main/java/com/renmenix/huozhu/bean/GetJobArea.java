/*
 * Maps a Root XML reply carrying ReturnCode, ReturnDesc and one entry of route and filter values.
 * The entry is read from an AreaInfo element into the advInfo field of type AdvInfo, which holds a
 * single listitem element rather than a list. Each value is text: three dep-prefixed parts, three
 * des-prefixed parts, and six further values that start as empty strings when an entry is built by
 * its constructor.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Root")
public class GetJobArea {
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * The XML element is AreaInfo even though the field and type are named advInfo and AdvInfo.
     */
    @XStreamAlias("AreaInfo")
    private AdvInfo advInfo;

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

    public AdvInfo getAdvInfo() {
        return advInfo;
    }

    public void setAdvInfo(AdvInfo advInfo) {
        this.advInfo = advInfo;
    }

    public class AdvInfo {
        /**
         * No alias, so the field name itself supplies the listitem element name; one element maps
         * to one object.
         */
        private listitem listitem;

        /**
         * Returns the single entry, or null when no listitem element was present.
         */
        public GetJobArea.AdvInfo.listitem getListitem() {
            return listitem;
        }

        public void setListitem(GetJobArea.AdvInfo.listitem listitem) {
            this.listitem = listitem;
        }

        public class listitem {
            /**
             * These six start null, unlike the six below, which start empty.
             */
            private String deppro;
            private String deppre;
            private String depcou;
            private String despro;
            private String despre;
            private String descou;
            /**
             * The empty defaults come from field initialisers, which run only when the object is
             * made by its constructor; whether XStream runs them when reading depends on how its
             * instance creates objects, so a missing element may still yield null.
             */
            private String dep = "";
            private String des = "";
            private String carType = "";
            private String carLength = "";
            private String keywords = "";
            private String area = "";

            public String getDeppro() {
                return deppro;
            }

            public void setDeppro(String deppro) {
                this.deppro = deppro;
            }

            public String getDeppre() {
                return deppre;
            }

            public void setDeppre(String deppre) {
                this.deppre = deppre;
            }

            public String getDepcou() {
                return depcou;
            }

            public void setDepcou(String depcou) {
                this.depcou = depcou;
            }

            public String getDespro() {
                return despro;
            }

            public void setDespro(String despro) {
                this.despro = despro;
            }

            public String getDespre() {
                return despre;
            }

            public void setDespre(String despre) {
                this.despre = despre;
            }

            public String getDescou() {
                return descou;
            }

            public void setDescou(String descou) {
                this.descou = descou;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            /**
             * keywords is text and is returned as stored; nothing here splits or trims it.
             */
            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getDep() {
                return dep;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public void setCarLength(String carLength) {
                this.carLength = carLength;
            }
        }
    }
}

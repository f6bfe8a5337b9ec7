/*
 * Maps an XML reply whose Root element carries ReturnCode, ReturnDesc, ItemCount and an AreaInfo
 * element of repeated entries, each describing a place in four text parts. XStream fills the
 * fields by name, or by the alias where one is given, so field names must match element names
 * exactly, case included; accessors play no part. All values stay text, and any absent element
 * leaves its field null.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 行政区域
 */
@XStreamAlias("Root")
public class GetAreaHistory {
    /**
     * Count as sent, kept as text; nothing here checks it against the size of the list.
     */
    private String ItemCount;
    private String ReturnCode;
    private String ReturnDesc;
    @XStreamAlias("AreaInfo")
    private AreaInfo areaInfo;

    public String getItemCount() {
        return ItemCount;
    }

    public void setItemCount(String ItemCount) {
        this.ItemCount = ItemCount;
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

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public class AreaInfo {
        /**
         * Entries appear directly under AreaInfo, with no wrapping collection element around them.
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
            /**
             * Capitalised, so this reads a Dep element, unlike the lowercase dep in GetAreaInfo.
             */
            private String Dep;
            private String depcou;
            private String deppre;
            private String deppro;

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

            public String getDep() {
                return Dep;
            }

            public void setDep(String dep) {
                Dep = dep;
            }
        }
    }
}

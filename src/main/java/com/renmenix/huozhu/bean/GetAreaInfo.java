/*
 * Maps the same Root reply shape as GetAreaHistory, with ReturnCode, ReturnDesc, ItemCount and an
 * AreaInfo list, but each entry carries only a single dep value. XStream fills fields by their
 * names or aliases, so renaming a field changes which element is read.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 行政区域
 */
@XStreamAlias("Root")
public class GetAreaInfo {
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

    /**
     * Non-static, like listitem below, so code that builds one outside XStream must go through an
     * enclosing instance, for example outer.new AreaInfo().
     */
    public class AreaInfo {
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
             * Lowercase, so the element read is dep.
             */
            private String dep;

            public String getDep() {
                return dep;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }
        }
    }
}

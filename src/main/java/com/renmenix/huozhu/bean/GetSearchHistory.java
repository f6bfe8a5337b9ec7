/*
 * Parses a Root reply into a status pair and an AreaInfo element holding repeated listitem rows of
 * route and vehicle filters: dep, des, carLength and carType. ZhaoSijiFragment puts these rows in
 * its history list. When a row is tapped, its carType, carLength, dep and des become the new
 * search.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 搜索历史 (GetSearchHistory).
 */
@XStreamAlias("Root")
public class GetSearchHistory {
    private String ReturnCode;
    private String ReturnDesc;
    @XStreamAlias("AreaInfo")
    private AreaInfo areaInfo;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public class AreaInfo {
        /**
         * The fragment tests this list with isNullOrEmpty; when it is null or empty, the history
         * title is hidden.
         */
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        public class listitem {
            private String dep;
            private String des;
            private String carLength;
            private String carType;

            public String getDep() {
                return dep;
            }

            public String getDes() {
                return des;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarType() {
                return carType;
            }
        }
    }
}

/*
 * Parses a Root reply with status and count strings and a CargoInfo element whose repeated entries
 * are rows of seven text fields. The row class sits at the outer level, but CargoInfo's list is
 * typed on it, so on the wire the rows are still nested in CargoInfo. Fields are filled by XStream
 * reflection from elements of the same names.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 车源列表 (GetCargoViewHistory, SearchCargoList2).
 */
@XStreamAlias("Root")
public class SearchCargoList {
    private String ReturnCode;
    private String ReturnDesc;
    private String ItemCount;
    private String PageCount;
    /**
     * The alias maps the cargoInfo field to the CargoInfo element; without it, XStream would look
     * for an element named after the field.
     */
    @XStreamAlias("CargoInfo")
    private CargoInfo cargoInfo;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getItemCount() {
        return ItemCount;
    }

    public String getPageCount() {
        return PageCount;
    }

    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public class CargoInfo {
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }
    }

    /**
     * Declared at the top of SearchCargoList, like SearchJobList.listitem. The rows use the same
     * layout as the collected vehicles, so they carry the same lower-case getters.
     */
    public class listitem {
        private String linkman;
        private String area;
        private String goodstype;
        private String cartype;
        private String inpttime;
        private String userimg;
        private String infono;

        /**
         * These getters keep the fields' lower-case spelling and return the stored text with no
         * conversion.
         */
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

/*
 * Parses an XML reply rooted at Root into status and count strings plus a CargoInfo element, whose
 * repeated listitem entries each become one listitem of seven text fields. XStream sets the
 * private fields by reflection from elements of the same names. Getters are the only access, and
 * the field names are part of the wire format.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 我发布的找活 (GetMyWorkInfo). ItemCount and PageCount are totals kept as text.
 */
@XStreamAlias("Root")
public class GetMyWorkInfo {
    private String ReturnCode;
    private String ReturnDesc;
    private String ItemCount;
    private String PageCount;
    /**
     * The alias ties this field to the CargoInfo element; the field's own name plays no part in
     * parsing.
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

        public class listitem {
            private String InfoNo;
            private String InfoTitle;
            private String Area;
            /**
             * The element must be spelled Positon, as the field is; if the field is renamed, it is
             * no longer filled.
             */
            private String Positon;
            private String InfoContent;
            private String StateShow;
            private String InptTime;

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

            public String getStateShow() {
                return StateShow;
            }

            public String getInptTime() {
                return InptTime;
            }
        }
    }
}

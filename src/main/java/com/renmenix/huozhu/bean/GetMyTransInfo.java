/*
 * Maps an XML reply with root element Root, parsed by XStream, into read-only objects: top-level
 * status and count strings, then a TransInfo element whose repeated listitem entries each become
 * one listitem row of text fields. XStream fills the private fields by reflection, so each field
 * name must match its element name exactly, case included. The class offers getters only. A caller
 * goes from getTransInfo() to getListitem() and then reads each row's getters.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 我发布的车源 (GetMyTransInfo). ItemCount and PageCount are totals kept as text.
 */
@XStreamAlias("Root")
public class GetMyTransInfo {
    /**
     * Status of the call, kept as text; nothing here turns it into a number.
     */
    private String ReturnCode;
    private String ReturnDesc;
    private String ItemCount;
    private String PageCount;
    /**
     * The alias ties this field to the TransInfo element. The field can be renamed without
     * affecting parsing, but changing the alias breaks it.
     */
    @XStreamAlias("TransInfo")
    private TransInfo transInfo;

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

    public TransInfo getTransInfo() {
        return transInfo;
    }

    public class TransInfo {
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        public class listitem {
            /**
             * Every row field is a plain string, including those named for colours, counts and
             * times; nothing here parses or checks them.
             */
            private String userimg;
            private String IndexStr;
            private String LinkMan;
            private String TransNum;
            private String inpttime;
            private String InptTimeColor;
            private String dep;
            private String des;
            private String CarType;
            private String VIPBackColor;
            private String VIPLockStr;
            private String VIPBuyUrl;
            private String infono;
            private String AdvIndex;

            public String getUserimg() {
                return userimg;
            }

            public String getIndexStr() {
                return IndexStr;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public String getTransNum() {
                return TransNum;
            }

            public String getInpttime() {
                return inpttime;
            }

            public String getInptTimeColor() {
                return InptTimeColor;
            }

            public String getDep() {
                return dep;
            }

            public String getDes() {
                return des;
            }

            public String getCarType() {
                return CarType;
            }

            public String getVIPBackColor() {
                return VIPBackColor;
            }

            public String getVIPLockStr() {
                return VIPLockStr;
            }

            public String getVIPBuyUrl() {
                return VIPBuyUrl;
            }

            public String getInfono() {
                return infono;
            }

            public String getAdvIndex() {
                return AdvIndex;
            }
        }
    }
}

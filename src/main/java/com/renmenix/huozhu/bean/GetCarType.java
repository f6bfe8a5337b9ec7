/*
 * Maps a Root XML reply carrying DescStr, ItemCount, ReturnCode, ReturnDesc and a CarType element
 * of repeated entries, each a TypeName and ShowName text pair. It mirrors GetCarLength except for
 * the wrapping element name. XStream fills fields by name or alias, so names must match the XML
 * exactly, case included.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Root")
public class GetCarType {
    private String DescStr;
    private String ItemCount;
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * The alias maps the capitalised CarType element onto this lowercase field.
     */
    @XStreamAlias("CarType")
    private CarType carType;

    public String getDescStr() {
        return DescStr;
    }

    public void setDescStr(String DescStr) {
        this.DescStr = DescStr;
    }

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

    public CarType getCarType() {
        return carType;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public class CarType {
        /**
         * Entries sit directly under CarType; with none present the list is left null, so callers
         * should check before iterating.
         */
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }

        public void setListitem(List<listitem> listitem) {
            this.listitem = listitem;
        }

        /**
         * Non-static, so each entry is bound to an enclosing CarType instance.
         */
        public class listitem {
            private String TypeName;
            private String ShowName;

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getShowName() {
                return ShowName;
            }

            public void setShowName(String ShowName) {
                this.ShowName = ShowName;
            }
        }
    }
}

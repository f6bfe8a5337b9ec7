/*
 * Maps a Root XML reply carrying DescStr, ItemCount, ReturnCode, ReturnDesc and a CarLength
 * element of repeated entries, each a TypeName and ShowName pair of text values. Its shape matches
 * GetCarType field for field, and only the wrapping element name differs, so one cannot stand in
 * for the other when reading. XStream fills fields by name or alias and leaves null where an
 * element is missing.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Root")
public class GetCarLength {
    private String DescStr;
    private String ItemCount;
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * The alias makes the wrapping element CarLength even though the field is lowercase.
     */
    @XStreamAlias("CarLength")
    private CarLength carLength;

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

    public CarLength getCarLength() {
        return carLength;
    }

    public void setCarLength(CarLength carLength) {
        this.carLength = carLength;
    }

    public class CarLength {
        /**
         * Implicit: entries sit directly under CarLength, and the list stays null rather than
         * empty if none arrive.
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

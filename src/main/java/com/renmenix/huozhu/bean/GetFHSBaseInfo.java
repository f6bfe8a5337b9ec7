/*
 * Maps a Root XML reply carrying ReturnCode, ReturnDesc and one member profile. The profile sits
 * inside an element named GetFHSBaseInfo2, read into the WLSBaseInfo field through its alias,
 * which in turn holds a single listitem element with the profile's text fields. Unlike the
 * list-based beans nearby, only one entry is modelled, so the profile is reached as
 * getwLSBaseInfo().getListitem(), and either step may be null when its element is missing.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Root")
public class GetFHSBaseInfo {
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * The element name comes from this alias, not from the field or its class name.
     */
    @XStreamAlias("GetFHSBaseInfo2")
    private WLSBaseInfo wLSBaseInfo;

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

    /**
     * These accessor names keep the field's lowercase w; XStream reads fields directly, so
     * renaming these methods does not change parsing.
     */
    public WLSBaseInfo getwLSBaseInfo() {
        return wLSBaseInfo;
    }

    public void setwLSBaseInfo(WLSBaseInfo wLSBaseInfo) {
        this.wLSBaseInfo = wLSBaseInfo;
    }

    public class WLSBaseInfo {
        /**
         * A plain alias, not an implicit list: one listitem element is read into one object.
         */
        @XStreamAlias("listitem")
        private listitem listitem;

        public GetFHSBaseInfo.WLSBaseInfo.listitem getListitem() {
            return listitem;
        }

        public void setListitem(GetFHSBaseInfo.WLSBaseInfo.listitem listitem) {
            this.listitem = listitem;
        }

        /**
         * Every field is kept as the text sent, including the counts, dates and ratings, so
         * callers parse them themselves; element names must match the field names' case exactly,
         * and these mix capitalised and lowercase forms.
         */
        public class listitem {
            private String Company;
            private String Mob;
            private String Name;
            private String AddDate;     //注册时间
            private String Province;    //地区
            private String Activity;    //活跃度
            private String CargoNum;    //发货量
            private String TransNum;    //发运量
            private String MemTypeName; // 类型（个人or公司）
            private String LastPublishTime;
            /**
             * Point is kept as text even when it carries a number.
             */
            private String Point;
            /**
             * Lowercase, so the element read is lognum, while most neighbours start with a
             * capital.
             */
            private String lognum;      //登陆次数
            private String sex;         //性别
            /**
             * Lowercase name, so the element read is imgchannel.
             */
            private String imgchannel;
            private String NetAge;
            /**
             * memberNo starts lowercase and its accessors come first, out of field order; the
             * element read is memberNo.
             */
            private String memberNo;
            /**
             * The capital P in the middle means the element must be named PerCent exactly.
             */
            private String PerCent;    //好评度

            public String getMemberNo() {
                return memberNo;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getMob() {
                return Mob;
            }

            public void setMob(String Mob) {
                this.Mob = Mob;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Raw text as received; any date format is left to the caller.
             */
            public String getAddDate() {
                return AddDate;
            }

            public void setAddDate(String AddDate) {
                this.AddDate = AddDate;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getActivity() {
                return Activity;
            }

            public void setActivity(String Activity) {
                this.Activity = Activity;
            }

            public String getCargoNum() {
                return CargoNum;
            }

            public void setCargoNum(String CargoNum) {
                this.CargoNum = CargoNum;
            }

            public String getTransNum() {
                return TransNum;
            }

            public void setTransNum(String TransNum) {
                this.TransNum = TransNum;
            }

            public String getMemTypeName() {
                return MemTypeName;
            }

            public void setMemTypeName(String MemTypeName) {
                this.MemTypeName = MemTypeName;
            }

            public String getLastPublishTime() {
                return LastPublishTime;
            }

            public void setLastPublishTime(String LastPublishTime) {
                this.LastPublishTime = LastPublishTime;
            }

            public String getPoint() {
                return Point;
            }

            public void setPoint(String Point) {
                this.Point = Point;
            }

            public String getLognum() {
                return lognum;
            }

            public void setLognum(String lognum) {
                this.lognum = lognum;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getImgchannel() {
                return imgchannel;
            }

            public void setImgchannel(String imgchannel) {
                this.imgchannel = imgchannel;
            }

            public String getNetAge() {
                return NetAge;
            }

            public void setNetAge(String NetAge) {
                this.NetAge = NetAge;
            }

            /**
             * Returns the raw text; nothing here turns it into a number or checks its range.
             */
            public String getPerCent() {
                return PerCent;
            }

            public void setPerCent(String PerCent) {
                this.PerCent = PerCent;
            }
        }
    }
}

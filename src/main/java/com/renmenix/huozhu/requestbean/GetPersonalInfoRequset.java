package com.renmenix.huozhu.requestbean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Java, because UserMapper writes bean.MemberNo (the field) while SettingActivity writes
 * request.memberNo (the getter/setter pair). Both reach the one element MemberNo.
 */
@XStreamAlias("GetPersonalInfo")
public class GetPersonalInfoRequset extends RequsetBean {
    private String usermob = "";
    public String MemberNo = "";

    public String getUsermob() {
        return usermob;
    }

    public void setUsermob(String usermob) {
        this.usermob = usermob;
    }

    public String getMemberNo() {
        return MemberNo;
    }

    public void setMemberNo(String memberNo) {
        this.MemberNo = memberNo;
    }
}

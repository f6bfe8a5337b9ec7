/*
 * GetSijiDetail body. InfoNo and CurIndex are public capitalized fields, so they serialize as
 * InfoNo and CurIndex while memberno and usermob stay lowercase. Each getter and setter touches
 * the same field as direct access, so whichever route a caller uses, the last write wins.
 */
package com.renmenix.huozhu.requestbean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Java, because ZhaoCheMapper writes bean.InfoNo and bean.CurIndex (the fields) while
 * SijiXiangQingActivity writes request.infoNo and request.curIndex (the getter/setter pairs).
 */
@XStreamAlias("GetSijiDetail")
public class GetSijiDetailRequset extends RequsetBean {
    public String InfoNo = "";
    private String memberno = "";
    private String usermob = "";
    public String CurIndex = "";

    public String getInfoNo() {
        return InfoNo;
    }

    public void setInfoNo(String infoNo) {
        this.InfoNo = infoNo;
    }

    public String getMemberno() {
        return memberno;
    }

    public void setMemberno(String memberno) {
        this.memberno = memberno;
    }

    public String getUsermob() {
        return usermob;
    }

    public void setUsermob(String usermob) {
        this.usermob = usermob;
    }

    public String getCurIndex() {
        return CurIndex;
    }

    public void setCurIndex(String curIndex) {
        this.CurIndex = curIndex;
    }
}

/*
 * Holds the fields of a GetGuideCommon request. XStream serializes private fields by reflection
 * under their own names, so the getters and setters matter only to callers. Every field starts as
 * an empty string, so unset ones still go out as empty elements.
 */
package com.renmenix.huozhu.requestbean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Java, because callers use both q.dep = ... and q.setDep(...). The phone goes as mob, not usermob.
 */
@XStreamAlias("GetGuideCommon")
public class GetGuideCommonRequset extends RequsetBean {
    private String typeno = "";
    private String memberno = "";
    private String mob = "";
    private String infono = "";
    private String dep = "";
    private String des = "";
    private String cartype = "";

    public String getTypeno() {
        return typeno;
    }

    /**
     * A setter given null stores null, and XStream then leaves that field out of the XML instead
     * of writing it empty.
     */
    public void setTypeno(String typeno) {
        this.typeno = typeno;
    }

    public String getMemberno() {
        return memberno;
    }

    public void setMemberno(String memberno) {
        this.memberno = memberno;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getInfono() {
        return infono;
    }

    public void setInfono(String infono) {
        this.infono = infono;
    }

    public String getDep() {
        return dep;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }
}

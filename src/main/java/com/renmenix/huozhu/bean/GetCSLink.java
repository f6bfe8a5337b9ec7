/*
 * Maps a short Root XML reply holding a ReturnCode, a ReturnDesc and one LinkMob value, each kept
 * as text and left null when its element is missing; XStream matches field names to element names
 * case-sensitively.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Root")
public class GetCSLink {
    private String ReturnCode;
    private String ReturnDesc;
    private String LinkMob;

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

    public String getLinkMob() {
        return LinkMob;
    }

    public void setLinkMob(String LinkMob) {
        this.LinkMob = LinkMob;
    }
}

/*
 * Maps a short Root XML reply holding ReturnCode, ReturnDesc and CollectStatus, all as text; the
 * status arrives as a string, so callers compare text rather than numbers, and a missing element
 * leaves its field null.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Root")
public class GetCollectStatus {
    private String ReturnCode;
    private String ReturnDesc;
    private String CollectStatus;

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

    public String getCollectStatus() {
        return CollectStatus;
    }

    public void setCollectStatus(String CollectStatus) {
        this.CollectStatus = CollectStatus;
    }
}

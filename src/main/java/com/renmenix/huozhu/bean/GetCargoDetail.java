package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Reply of LinkMob (and GetCargoDetail2). Only the result code is read.
 */
@XStreamAlias("Root")
public class GetCargoDetail {
    private String ReturnCode;
    private String ReturnDesc;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }
}

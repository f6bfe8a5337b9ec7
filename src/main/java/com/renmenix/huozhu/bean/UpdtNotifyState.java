package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 通知状态 (UpdtNotifyState). The receiver parses it strictly, so only these two elements.
 */
@XStreamAlias("Root")
public class UpdtNotifyState {
    private String ReturnCode;
    private String ReturnDesc;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }
}

package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 活动页面地址 (GetUserActivityUrl). Url is the web page the WebView loads.
 */
@XStreamAlias("Root")
public class GetUserActivityUrl {
    private String ReturnCode;
    private String ReturnDesc;
    private String Url;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getUrl() {
        return Url;
    }
}

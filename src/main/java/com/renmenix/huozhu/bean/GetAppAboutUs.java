package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 关于我们 (GetAppAboutUs). infocontent is an image URL for InfoType 1 and HTML for 9 and 10.
 */
@XStreamAlias("Root")
public class GetAppAboutUs {
    private String ReturnCode;
    private String ReturnDesc;
    private String infocontent;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getInfocontent() {
        return infocontent;
    }
}

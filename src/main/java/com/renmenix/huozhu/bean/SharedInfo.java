/*
 * Parses a flat Root reply into a status pair plus the title, content, image URL and page URL of
 * something to share. XStream fills each private field from the element of the same name, case
 * included (Url, not url).
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 分享内容 (SharedInfo).
 */
@XStreamAlias("Root")
public class SharedInfo {
    private String ReturnCode;
    private String ReturnDesc;
    private String title;
    private String content;
    private String imageUrl;
    private String Url;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return Url;
    }
}

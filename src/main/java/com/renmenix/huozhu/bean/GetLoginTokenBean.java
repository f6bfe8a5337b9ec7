/*
 * Holds the GetLoginToken reply mapped from Root. A missing LoginToken element leaves null, which
 * differs from the empty value that means no token.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 登录令牌 (GetLoginToken). An empty LoginToken means none.
 */
@XStreamAlias("Root")
public class GetLoginTokenBean {
    private String ReturnCode;
    private String ReturnDesc;
    private String LoginToken;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getLoginToken() {
        return LoginToken;
    }
}

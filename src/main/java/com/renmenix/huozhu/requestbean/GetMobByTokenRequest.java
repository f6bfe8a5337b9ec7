package com.renmenix.huozhu.requestbean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Java, because Ut.kt calls setMytoken(...). mytoken is the one-tap login token.
 */
@XStreamAlias("GetMobByToken")
public class GetMobByTokenRequest extends RequsetBean {
    private String mytoken = "";

    public String getMytoken() {
        return mytoken;
    }

    public void setMytoken(String mytoken) {
        this.mytoken = mytoken;
    }
}

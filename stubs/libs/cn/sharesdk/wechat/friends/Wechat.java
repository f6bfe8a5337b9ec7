// Stands in for ShareSDK's WeChat platform cn.sharesdk.wechat.friends.Wechat (not served by Maven
// Central); its sign-in is local (see Platform).
package cn.sharesdk.wechat.friends;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> localUserInfo() {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", "微信用户");
        res.put("sex", "0");
        res.put("province", "");
        res.put("city", "");
        res.put("headimgurl", "");
        return res;
    }
}

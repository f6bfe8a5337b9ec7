// Stands in for ShareSDK's QQ platform cn.sharesdk.tencent.qq.QQ (not served by Maven Central);
// its sign-in is local (see Platform).
package cn.sharesdk.tencent.qq;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> localUserInfo() {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", "QQ用户");
        res.put("gender", "");
        res.put("province", "");
        res.put("city", "");
        res.put("figureurl_qq_2", "");
        return res;
    }
}

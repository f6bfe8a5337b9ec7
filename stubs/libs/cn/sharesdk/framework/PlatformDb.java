// Stands in for ShareSDK's cn.sharesdk.framework.PlatformDb (not served by Maven Central): the
// signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {

    String userId = "";

    public String getUserId() {
        return userId;
    }
}

// Stands in for ShareSDK's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (not served by
// Maven Central): fills the share parameters for the platform chosen.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

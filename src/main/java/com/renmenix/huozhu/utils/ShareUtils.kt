/*
 * Three top-level functions open the OnekeyShare share panel, each with its own content. share
 * first asks the server, through UserMapper.SharedInfo, for the title, text, image and link of one
 * item, sending the logged-in member's number and mobile. It opens the panel only inside the
 * success callback. shareImg and sharefile open the panel at once, using the app name as title and
 * text plus a bitmap or a file path. In every case a ShareContentCustomizeCallback fills the
 * parameters once the user has picked a platform.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.SharedInfo
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.SharedInfoRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * 第三方分享
 */
fun share(context: Context, infoType: String, infono: String) {

    // The member number and mobile come from the logged-in user, and the !! throws if nobody is
    // logged in, so callers must make sure a user exists first, for example with
    // checkUserLoginStatus.
    val requset = SharedInfoRequset()
    requset.memberno = (BaseApplication.getUser(context)!!.memberUser.listitem.memberNo)
    requset.usermob = (BaseApplication.getUser(context)!!.memberUser.listitem.mob)
    requset.InfoType = infoType
    requset.InfoNo = infono
    // Only onSuccess2Bean is overridden, so this function opens no panel when the request fails;
    // the share content is the SharedInfo the server returns.
    UserMapper.SharedInfo(bean = requset, callback = object : OkGoStringCallBack<SharedInfo>(context, SharedInfo::class.java, false) {
        override fun onSuccess2Bean(info: SharedInfo) {
            val oks = OnekeyShare()
            //关闭sso授权
            oks.disableSSOWhenAuthorize()
            // All three listener bodies are empty, so whether sharing completed, failed or was
            // cancelled is ignored.
            oks.setCallback(object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            })
            oks.setShareContentCustomizeCallback(object : ShareContentCustomizeCallback {
                // OnekeyShare calls this after the user taps a platform and before sending.
                // Branches match the platform name exactly and are case-sensitive, so any platform
                // outside the four names keeps its parameters untouched. Because every write goes
                // through paramsToShare?., a null parameter object is skipped silently.
                override fun onShare(platform: Platform?, paramsToShare: Platform.ShareParams?) {

                    // platform!! throws if the SDK ever passes a null platform, and the log line
                    // runs before any branch.
                    Log.e("asd", platform!!.name.toString())
                    //微信分享
                    if ("Wechat" == platform.name) {
                        //分享到微信聊天
                        paramsToShare?.shareType = Platform.SHARE_WEBPAGE
                        // For both WeChat targets, SHARE_WEBPAGE makes the item a link card, with
                        // url as its target and imageUrl as its thumbnail.
                        paramsToShare?.title = (info.title)
                        paramsToShare?.text = (info.content)
                        paramsToShare?.imageUrl = (info.imageUrl)
                        paramsToShare?.url = (info.url)
                    }
                    //微信朋友圈分享
                    if ("WechatMoments" == platform.name) {
                        paramsToShare?.shareType = Platform.SHARE_WEBPAGE
                        paramsToShare?.title = (info.title)
                        paramsToShare?.text = (info.content)
                        paramsToShare?.imageUrl = (info.imageUrl)
                        paramsToShare?.url = (info.url)
                    }
                    //QQ好友分享
                    if ("QQ" == platform.name) {
                        // The QQ and QZone branches set no shareType and carry the link in
                        // titleUrl rather than url.
                        paramsToShare?.title = (info.title)
                        paramsToShare?.titleUrl = (info.url)
                        paramsToShare?.text = (info.content)
                        paramsToShare?.imageUrl = (info.imageUrl)
                    }
                    //QQ空间分享
                    if ("QZone" == platform.name) {
                        paramsToShare?.title = (info.title)
                        paramsToShare?.titleUrl = (info.url)
                        paramsToShare?.text = (info.content)
                        paramsToShare?.imageUrl = (info.imageUrl)
                    }
                }
            })

            // Runs on the thread that delivers onSuccess2Bean, with the context captured when
            // share was called.
            oks.show(context)
        }
    } )
}


    /**
     * This needs no server call and no login. Every matched platform gets the app name as both
     * title and text, with the bitmap passed in memory as imageData. The only difference between
     * branches is that the two WeChat ones also set SHARE_WEBPAGE.
     */
    fun shareImg(context: Context, bitMap: Bitmap) {
        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        oks.setShareContentCustomizeCallback(object : ShareContentCustomizeCallback {
            override fun onShare(platform: Platform?, paramsToShare: Platform.ShareParams?) {

                Log.e("asd", platform!!.name.toString())
                //微信分享
                if ("Wechat" == platform.name) {
                    //分享到微信聊天
                    paramsToShare?.shareType = Platform.SHARE_WEBPAGE
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    // imageData carries the Bitmap object itself, so no image URL or file is
                    // involved.
                    paramsToShare?.imageData = (bitMap)
                }
                //微信朋友圈分享
                if ("WechatMoments" == platform.name) {
                    paramsToShare?.shareType = Platform.SHARE_WEBPAGE
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.imageData = (bitMap)
                }
                //QQ好友分享
                if ("QQ" == platform.name) {
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.imageData = (bitMap)
                }
                //QQ空间分享
                if ("QZone" == platform.name) {
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                   paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.imageData = (bitMap)
                }
            }
        })

        oks.show(context)
    }

    /**
     * This sends a local file path with the app name as title and text. WeChat chat uses
     * SHARE_FILE, WechatMoments uses SHARE_WEBPAGE, and the QQ branches leave shareType unset.
     */
    fun sharefile(context: Context, filepath: String){
        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()
        oks.setShareContentCustomizeCallback(object : ShareContentCustomizeCallback {
            override fun onShare(platform: Platform?, paramsToShare: Platform.ShareParams?) {

                Log.e("asd", platform!!.name.toString())
                //微信分享
                if ("Wechat" == platform.name) {
                    //分享到微信聊天
                    paramsToShare?.shareType = Platform.SHARE_FILE
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    // filepath is passed through unchanged, so whether it exists and can be read
                    // is up to the caller.
                    paramsToShare?.filePath = (filepath)
                }
                //微信朋友圈分享
                if ("WechatMoments" == platform.name) {
                    paramsToShare?.shareType = Platform.SHARE_WEBPAGE
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.filePath = (filepath)
                }
                //QQ好友分享
                if ("QQ" == platform.name){
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.filePath = (filepath)
                }
                //QQ空间分享
                if ("QZone" == platform.name) {
                    paramsToShare?.title = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.text = (context.getResources().getString(R.string.app_name))
                    paramsToShare?.filePath = (filepath)
                }
            }
        })

        oks.show(context)
    }

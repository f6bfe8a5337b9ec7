/*
 * Collects top-level helpers for an Android app: toasts and logs, one-tap phone login through the
 * JVerification SDK with a fallback to LoginActivity, a shared wait dialog, dp and px conversions,
 * footers for EasyRecyclerView adapters, and a dispatcher that turns a query-style string into
 * screen launches. Login state travels through the top-level vars: newlogin stores the calling
 * context and intent and shows the wait dialog, and the SDK callback later reaches
 * NewLoginSuccess, which reads those vars back and dismisses the dialog. go2Activity2 reads its
 * text with getParam and, for each infotype value, starts an activity, switches a MyActivity tab,
 * starts login, dials, or opens VIPWebActivity. For some VIP types it also writes curIsWebBuyVIP,
 * curBuyVIPContext and curBuyVIPFrom.
 */
package com.renmenix.huozhu.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener
import cn.jpush.android.api.JPushInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.JobXiangQingActivity
import com.renmenix.huozhu.activity.LiShiFaBuActivity
import com.renmenix.huozhu.activity.LiShiFaBuWorkActivity
import com.renmenix.huozhu.activity.LiShiLiuLanActivity
import com.renmenix.huozhu.activity.LiShiLiuLanWorkActivity
import com.renmenix.huozhu.activity.LoginActivity
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SettingActivity
import com.renmenix.huozhu.activity.ShouCangActivity
import com.renmenix.huozhu.activity.ShouCangWorkActivity
import com.renmenix.huozhu.activity.VIPWebActivity
import com.renmenix.huozhu.activity.XuanZeDiQuActivity
import com.renmenix.huozhu.activity.XuanZeWorkActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetCargoDetail
import com.renmenix.huozhu.bean.GetLoginTokenBean
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.config.tttoken
import com.renmenix.huozhu.fragment.FaBuFragmentNew
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetLoginTokenRequest
import com.renmenix.huozhu.requestbean.GetMobByTokenRequest
import com.renmenix.huozhu.requestbean.LinkMobRequset
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import java.util.regex.Pattern

/**
 * Holds at most one wait dialog; showWiteDialog replaces it and dissMissDialog clears it to null.
 */
var materialDialog: MaterialDialog? = null
/**
 * Set by newlogin and read by NewLoginSuccess after the SDK round trip. For typeno 5 it must be a
 * VIPWebActivity and for 7 a MyActivity, because NewLoginSuccess casts it.
 */
var curLoginContext: Context? = null
/**
 * The intent handed to newlogin; only its typeno extra is read, by NewLoginSuccess.
 */
var curLoginIntent: Intent? = null
var curWebView: WebView? = null
/**
 * Written by go2Activity2 for infotypes 11, 12, 13 and the fallback: the calling context when
 * isweb is non-empty, otherwise null.
 */
var curBuyVIPContext: Context? = null
/**
 * Paired with curBuyVIPContext; holds vipfrom from the last such dispatch, or empty when isweb was
 * empty.
 */
var curBuyVIPFrom: String = ""
/**
 * Starts as "0", but go2Activity2 overwrites it with the raw isweb value, which may be the empty
 * string.
 */
var curIsWebBuyVIP: String = "0"
/**
 * Private counter reachable only through getHaha and setHaha; the paths in this file write 11 when
 * a job detail is viewed and 0 otherwise.
 */
private var haha = 0

/**
 * Shows a toast; the duration defaults to the short length.
 */
fun T(context: Context?, msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, msg, duration).show()
}

/**
 * Writes any value through its toString at error level, under tag asd unless another tag is given.
 */
fun L(log: Any, tag: String = "asd") {
    Log.e(tag, log.toString())
}

/**
 * For typeno 5, 6 or 7 on the stored login intent, requests a login token and hands it to the
 * screen that started login. In every case it closes the SDK auth page and the wait dialog
 * straight away, without waiting for the token request.
 */
fun NewLoginSuccess() {
    // This is null when the intent has no typeno, as with the bare Intent() passed by
    // go2Activity2's login-gated cases, so those logins skip the token step.
    val fromtype = curLoginIntent?.getStringExtra("typeno")
    if (fromtype == "5" || fromtype == "6" || fromtype == "7") {
        // Each !! throws if newlogin never set curLoginContext or if no user is stored; on the
        // one-tap path, BaseApplication.setUser runs just before this.
        val uuid = getMAC(curLoginContext!!)
        val usermob = BaseApplication.getUser(curLoginContext!!)!!.memberUser.listitem.mob
        val memberno = BaseApplication.getUser(curLoginContext!!)!!.memberUser.listitem.memberNo

        val myrequest = GetLoginTokenRequest()
        myrequest.memberno = memberno
        myrequest.mob = usermob
        // The request is asynchronous and its callback reads curLoginContext again, so a newer
        // newlogin call before the reply sends the result to the newer context.
        UserMapper.GetLoginToken(myrequest, object : OkGoStringCallBack<GetLoginTokenBean>(curLoginContext!!, GetLoginTokenBean::class.java, false, true) {
            override fun onSuccess2Bean(loginTokenBean: GetLoginTokenBean) {
                // An empty token ends here without calling the screen.
                if (loginTokenBean.loginToken != "") {
                    // For typeno 5 the stored context is cast to VIPWebActivity, which throws
                    // ClassCastException for any other activity.
                    if (fromtype == "5") {
                        (curLoginContext as VIPWebActivity).LoginSuccess(
                            usermob,
                            memberno,
                            uuid,
                            loginTokenBean.loginToken
                        )
                    }
                    // typeno 7 passes the token to the MyActivity fragment and then reloads its
                    // page; typeno 6 matches neither branch.
                    if (fromtype == "7") {
                        (curLoginContext as MyActivity).woDeFragmentSecond.LoginSuccess(
                            usermob,
                            memberno,
                            uuid,
                            loginTokenBean.loginToken
                        )
                        (curLoginContext as MyActivity).woDeFragmentSecond.loadurl()
                    }
                }
            }
        })


    }
    // Runs as soon as the request is queued, so the auth page and dialog close before the token
    // reply arrives.
    JVerificationInterface.dismissLoginAuthActivity()
    dissMissDialog()

}

/**
 * Starts the JVerification SDK; newlogin also calls init itself when isInitSuccess reports false.
 */
fun jglogininit(context: Context) {
    JVerificationInterface.init(context)
}

/**
 * Starts one-tap login: shows the wait dialog, stores context and intent for NewLoginSuccess, then
 * either opens the SDK auth page or falls back to LoginActivity. context must be an Activity,
 * because it is cast for windowManager and runOnUiThread. Every exit ends in dissMissDialog,
 * either directly or through NewLoginSuccess.
 */
fun newlogin(context: Context, loginIntent: Intent) {
    // The dialog cannot be cancelled, so any branch that skipped dissMissDialog would leave it on
    // screen.
    showWiteDialog(context)
    // Set before loginAuth because the callback path reads them.
    curLoginContext = context
    curLoginIntent = loginIntent
    val wm = (context as Activity).windowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    var width = size.x
    var height = size.y
    // Puts the shorter side in width, so a landscape 1920x1080 screen gives width 1080 and height
    // 1920.
    if(width>height){
        val needtemp = width
        width = height
        height = needtemp
    }


    // isinit is read only once. When it is false, init is called but this call still takes the
    // fallback branch, so only a later newlogin can reach the auth page.
    val isinit = JVerificationInterface.isInitSuccess()
    if (!isinit) {
        JVerificationInterface.init(context)
    }
    if (isinit) {
        // Both orientation layouts are registered together before loginAuth opens the page.
        JVerificationInterface.setCustomUIWithConfig(
            getFullScreenPortraitConfig(context, loginIntent), //直接获取对应配置
            getFullScreenLandscapeConfig(context, loginIntent)
        )
        // The listener receives a result code, a token and an operator; the operator only goes
        // into mySystemInfo.
        JVerificationInterface.loginAuth(
            context, object : VerifyListener {
                override fun onResult(code: Int, token: String?, operator: String?) {
                    val mySystemInfo = "operator=" + operator + ",code=" + code + "\n" + "content=" + token
                    // No particular callback thread is assumed; all handling, including dialog
                    // dismissal and activity starts, runs on the activity's UI thread.
                    context.runOnUiThread {
                        when (code) {
                            // 6000 is the only code whose token is read, and token!! throws if the
                            // SDK passes null with it.
                            6000 -> {
                                val myrequest = GetMobByTokenRequest()
                                myrequest.setMytoken(token!!)
                                // The server maps the token to a LoginBean, which is stored as the
                                // current user before NewLoginSuccess reads it back through
                                // getUser.
                                UserMapper.GetMobByToken(
                                    myrequest,
                                    object : OkGoStringCallBack<LoginBean>(
                                        context,
                                        LoginBean::class.java,
                                        false,
                                        true
                                    ) {
                                        override fun onSuccess2Bean(bean: LoginBean) {
                                            BaseApplication.setUser(context, bean)
                                            NewLoginSuccess()
                                        }
                                    })
                            }
                            // 6002 only closes the wait dialog and opens no fallback screen.
                            6002 -> {
                                dissMissDialog()
                            }
                            else -> {

                                //登录失败处理,跳转短信验证码登录页面
                                myloginother(context)

                                // Any other code opens LoginActivity first and then closes the
                                // dialog.
                                dissMissDialog()
                            }
                        }
                    }
                }

            }
        )
    } else {
        //登录失败处理,跳转短信验证码登录页面
        myloginother(context)
        // Reached when isinit was false; this is the same fallback as an unknown result code.
        dissMissDialog()
    }

}


/**
 * A link to another host than the shown page's opens in the browser, so no other site's page gets
 * the WebView's jsToAndroid bridge. Returns true when it did so.
 */
fun openOutsideIfForeign(view: WebView?, url: String?): Boolean {
    // Hosts are compared as Uri parses them, and a null page url counts as empty, whose host is
    // null. If the page host and the link host differ, the link goes to ACTION_VIEW; if they
    // match, including when both have no host, false is returned and the WebView keeps the load.
    if (view == null || url == null || Uri.parse(url).host == Uri.parse(view.url ?: "").host) return false
    // ACTION_VIEW lets the system choose the handling app; startActivity throws
    // ActivityNotFoundException if no app can handle it.
    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    return true
}

/**
 * Opens LoginActivity, the fallback used by failed one-tap login and by the other-login view on
 * both auth layouts.
 */
fun myloginother(context: Context) {
    context.startActivity(Intent(context, LoginActivity::class.java))
}

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: 360dp at density 2.0 gives 720.5,
 * so 720. Any exception while reading the density returns the dp value unchanged.
 */
private fun dp2Pix(context: Context, dp: Float) = try {
    val scale = context.resources.displayMetrics.density
    (dp * scale + 0.5f).toInt()
} catch (e: Exception) {
    dp.toInt()
}

/**
 * Inverse of dp2Pix with the same rounding: 300px at density 2.0 gives 150.5, so 150.
 */
private fun px2dip(context: Context, pxValue: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * Builds the portrait auth page: logo, number field and login button at fixed vertical offsets,
 * the two agreement links with their joining text, and a centred text view that opens
 * LoginActivity when tapped. loginIntent is accepted but not read.
 */
private fun getFullScreenPortraitConfig(context: Context, loginIntent: Intent): JVerifyUIConfig {
    val uiConfig = JVerifyUIConfig.Builder()
    uiConfig.setSloganTextColor(-0x2f2f27)
    uiConfig.setLogoOffsetY(103)
    uiConfig.setNumFieldOffsetY(190)
    uiConfig.setPrivacyState(true)

//定义logo图标
    uiConfig.setLogoImgPath("ic_launcher")

//定义导航栏返回图标
    uiConfig.setNavTransparent(true)
    // Images are named by resource-name strings rather than R ids, so a renamed drawable is not
    // caught at compile time.
    uiConfig.setNavReturnImgPath("btn_back")
    // Portrait sets no checked image, while landscape sets both checked and unchecked images.
    uiConfig.setCheckedImgPath(null)
    uiConfig.setNumberColor(-0xdddcd8)

//定义登录按钮图片
    uiConfig.setLogBtnImgPath("selector_btn_normal")
    uiConfig.setLogBtnTextColor(-1)
    uiConfig.setLogBtnText("本机号码一键登录")
    // Vertical order is logo 103, number field 190, button 255, then the custom text with a 360dp
    // top margin, so moving one element can make it overlap the next.
    uiConfig.setLogBtnOffsetY(255)
    uiConfig.setLogBtnWidth(300)
    uiConfig.setLogBtnHeight(45)

//自定义协议颜色，协议文本，协议字体大小等
    uiConfig.setAppPrivacyColor(-0x44433b, -0x766701)
    // The four strings are the lead-in, the word between the two links, a separator and the
    // closing phrase.
    uiConfig.setPrivacyText(
        "登录即同意", "和", "、",
        "并使用本机号码登录"
    )
    uiConfig.setPrivacyCheckboxHidden(false);

    uiConfig.setPrivacyTextCenterGravity(true);

    // The agreement title is built from app_name, so it follows the app's string resource.
    uiConfig.setAppPrivacyOne(context.resources.getString(R.string.app_name) + "用户协议", "https://m.freightapp.example/info/info.aspx?id=6")
    uiConfig.setAppPrivacyTwo("隐私条款", "https://m.freightapp.example/info/info.aspx?id=7")
    uiConfig.setPrivacyTextSize(12)
    val layoutParam = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Only the top margin is converted from dp; the text sits 360dp below the parent's top edge
    // and is centred horizontally.
    layoutParam.setMargins(0, dp2Pix(context, 360f), 0, 0)
    layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
    val mytv = TextView(context)
    mytv.text = "使用其他方式登录"
    mytv.setTextColor(context.resources.getColor(R.color.color0))
    mytv.textSize = 15f
    mytv.layoutParams = layoutParam
    // The click handler starts LoginActivity from the context the SDK passes in, not from the
    // captured one.
    uiConfig.addCustomView(mytv, false) { clickContext, _ ->
        myloginother(clickContext)
    }
    return uiConfig.build()
}

//横屏状态下授权页配置
private fun getFullScreenLandscapeConfig(context: Context, loginIntent: Intent): JVerifyUIConfig {
    // Landscape variant: the status bar is hidden, offsets are smaller (slogan 145, logo 20,
    // number 110, button 175, privacy 18), and the other-login text sits at the top right of the
    // navigation bar instead of in the page body.
    val uiConfig = JVerifyUIConfig.Builder()
    uiConfig.setStatusBarHidden(true)
    uiConfig.setSloganTextColor(-0x2f2f27)
    uiConfig.setSloganOffsetY(145)

//定义logo图标
    uiConfig.setLogoOffsetY(20)

//定义号码显示样式
    uiConfig.setNumFieldOffsetY(110)
    uiConfig.setPrivacyState(true)
    uiConfig.setLogoImgPath("ic_launcher")

//定义导航栏返回图标
    uiConfig.setNavTransparent(true)
    uiConfig.setNavReturnImgPath("btn_back")

    // Custom checkbox images are set only in landscape.
    uiConfig.setCheckedImgPath("cb_chosen")
    uiConfig.setUncheckedImgPath("cb_unchosen")

//定义号码颜色
    uiConfig.setNumberColor(-0xdddcd8)

//定义登录按钮图片
    uiConfig.setLogBtnImgPath("selector_btn_normal")
    uiConfig.setLogBtnTextColor(-1)
    uiConfig.setLogBtnText("本机号码一键登录")
    uiConfig.setLogBtnOffsetY(175)
    uiConfig.setLogBtnWidth(300)
    uiConfig.setLogBtnHeight(45)


//自定义协议颜色，协议文本，协议字体大小等
    uiConfig.setAppPrivacyColor(-0x44433b, -0x766701)
    uiConfig.setPrivacyText(
        "登录即同意", "和", "、",
        "并使用本机号码登录"
    )
    uiConfig.setPrivacyCheckboxHidden(false)
    uiConfig.setPrivacyTextCenterGravity(true)
    uiConfig.setPrivacyTextSize(12)

    uiConfig.setAppPrivacyOne(context.resources.getString(R.string.app_name) + "用户协议", "https://m.freightapp.example/info/info.aspx?id=6")
    uiConfig.setAppPrivacyTwo("隐私条款", "https://m.freightapp.example/info/info.aspx?id=7")

    uiConfig.setPrivacyOffsetY(18)

    val layoutParam = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // 15dp top and right margins keep the text off the bar's edges; with ALIGN_PARENT_RIGHT, the
    // right margin is what insets it.
    layoutParam.setMargins(0, dp2Pix(context, 15f), dp2Pix(context, 15f), 0)

    layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
    layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    val mytv = TextView(context)
    mytv.setTextColor(context.resources.getColor(R.color.color0))
    mytv.textSize = 15f                               //文字大小
    mytv.text = "使用其他方式登录"
    mytv.layoutParams = layoutParam

    // The view goes into the navigation bar, and tapping it opens LoginActivity just like the
    // portrait view.
    uiConfig.addNavControlView(mytv) { clickContext, _ ->
        myloginother(clickContext)
    }

    //返回自定义的参数配置对象
    return uiConfig.build()
}


/**
 * Dismisses any current dialog first, so at most one is tracked. The new dialog ignores back
 * presses and outside taps, which leaves dissMissDialog as the way to close it. context must be
 * able to host a dialog, as an Activity can.
 */
fun showWiteDialog(context: Context) {
    dissMissDialog()
    materialDialog = MaterialDialog.Builder(context)
        .content("请稍等...")
        .backgroundColor(Color.WHITE)
        .cancelable(false)//可否用back取消
        .canceledOnTouchOutside(false)
        .progress(true, 0)
        .progressIndeterminateStyle(false)
        .show()
}

/**
 * With no dialog this does nothing; nulling the field makes the next call a no-op too.
 */
fun dissMissDialog() {
    materialDialog?.dismiss()
    materialDialog = null
}

/**
 * Sends a page event with the stored user's member number and phone, the device id, app version,
 * push registration id, tttoken and the lowercased manufacturer. getUser!! throws when no user is
 * stored, so call this only after login. name fills pageNameCN, while pageName is fixed to g.
 */
fun pageDot(context: Context, name: String, nameCN: String, params: String) {
    var phonetype: String? = Build.MANUFACTURER
    // A null or empty manufacturer becomes an empty string; otherwise it is lowercased using the
    // default locale.
    phonetype = if (phonetype != null && phonetype.isNotEmpty()) {
        phonetype.toLowerCase()
    } else {
        ""
    }
    val pagedotrequset = PageDotRequset()
    pagedotrequset.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
    pagedotrequset.mob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
    pagedotrequset.pageName = "g"
    pagedotrequset.pageNameCN = name
    pagedotrequset.params = params
    pagedotrequset.uuid = getMAC(context)
    pagedotrequset.version = StringUtils.getVerName(context)
    pagedotrequset.jgregid = JPushInterface.getRegistrationID(context)

    pagedotrequset.tttoken = tttoken
    pagedotrequset.phonetype = phonetype

    // The success handler only reads the reply fields into locals; nothing is shown or stored.
    UserMapper.PageDot(pagedotrequset, object : OkGoStringCallBack<RootBean>(context, RootBean::class.java, false, false, false) {
        override fun onSuccess2Bean(bean: RootBean) {
            val returndesc = bean.returnDesc
            val returncode = bean.returnCode
        }
    })
}

/**
 * Returns the same id as getUUid; every uuid sent by this file's requests comes from here.
 */
fun getMAC(context: Context): String {
    return getUUid(context)
}


/**
 * Joins ANDROID_ID and Build.SERIAL with no separator; a null ANDROID_ID shows up as the text null
 * through string concatenation.
 */
fun getUUid(context: Context): String {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return androidId + Build.SERIAL
}

//去我的撮合VIP
fun GotoMyCuoheVIP(context: Context) {
    // viptype 16 with title VIP and no item data.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "16")
    myintent.putExtra("title", "VIP")
    context.startActivity(myintent)
}

//去撮合VIP
fun GotoCuoheVIP(context: Context, infotype: String, dep: String, des: String, cartype: String, infono: String, mob: String, frompage: String) {
    // viptype 15 with the item's route, car type and phone; infono is stored under topinfono, as
    // in the other VIP launchers.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "15")
    myintent.putExtra("title", "VIP")
    myintent.putExtra("infotype", infotype)
    myintent.putExtra("dep", dep)
    myintent.putExtra("des", des)
    myintent.putExtra("cartype", cartype)
    myintent.putExtra("topinfono", infono)
    myintent.putExtra("mob", mob)
    myintent.putExtra("frompage", frompage)
    context.startActivity(myintent)
}

//去我的广告VIP
fun GotoMyAdvVIP(context: Context) {
    // viptype 9 with no item data.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "9")
    myintent.putExtra("title", "VIP")
    context.startActivity(myintent)
}

//去广告VIP
fun GotoAdvVIP(context: Context, infotype: String, dep: String, des: String, cartype: String, infono: String, mob: String, frompage: String) {
    // viptype 7 with item data; unlike the Zhiding and Sousuo launchers, it carries no isweb or
    // vipfrom.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "7")
    myintent.putExtra("title", "VIP")
    myintent.putExtra("infotype", infotype)
    myintent.putExtra("dep", dep)
    myintent.putExtra("des", des)
    myintent.putExtra("cartype", cartype)
    myintent.putExtra("topinfono", infono)
    myintent.putExtra("mob", mob)
    myintent.putExtra("frompage", frompage)
    context.startActivity(myintent)
}

//去指定VIP
fun GotoZhidingVIP(context: Context, infotype: String, dep: String, des: String, cartype: String, infono: String, mob: String, frompage: String, isweb: String, vipfrom: String) {
    // viptype 6; also forwards isweb and vipfrom, the same values go2Activity2 stores in the cur*
    // fields.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "6")
    myintent.putExtra("title", "VIP")
    myintent.putExtra("infotype", infotype)
    myintent.putExtra("dep", dep)
    myintent.putExtra("des", des)
    myintent.putExtra("cartype", cartype)
    myintent.putExtra("topinfono", infono)
    myintent.putExtra("mob", mob)
    myintent.putExtra("frompage", frompage)
    myintent.putExtra("isweb", isweb)
    myintent.putExtra("vipfrom", vipfrom)
    context.startActivity(myintent)
}

//去搜索VIP
fun GotoSousuoVIP(context: Context, infotype: String, dep: String, des: String, cartype: String, infono: String, mob: String, frompage: String, isweb: String, vipfrom: String) {
    // viptype 5, with the same extras as GotoZhidingVIP.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "5")
    myintent.putExtra("title", "VIP")
    myintent.putExtra("infotype", infotype)
    myintent.putExtra("dep", dep)
    myintent.putExtra("des", des)
    myintent.putExtra("cartype", cartype)
    myintent.putExtra("topinfono", infono)
    myintent.putExtra("mob", mob)
    myintent.putExtra("frompage", frompage)
    myintent.putExtra("isweb", isweb)
    myintent.putExtra("vipfrom", vipfrom)
    context.startActivity(myintent)
}


/**
 * Replaces the footer based on item count: no items shows emptyId, limit or more items shows the
 * no-more layout, and any count in between leaves existing footers untouched. With limit 20, 0
 * items gives the empty layout, 25 gives no-more, and 10 keeps the current footer.
 */
fun RecyclerArrayAdapter<*>.noMore(context: Context, limit: Int, emptyId: Int = R.layout.easy_recycle_view_empty) {
    if (allData.size == 0) {
        // Removing footers first keeps repeated calls from stacking them.
        removeAllFooter()
        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                // Inflated with a null parent, which the InflateParams suppression covers, so the
                // root's layout params are not resolved against a parent.
                return LayoutInflater.from(context).inflate(emptyId, null)

            }

            // Nothing to bind, since the footer layout is static.
            override fun onBindView(headerView: View?) {

            }
        })
    } else if (allData.size >= limit) {
        removeAllFooter()

        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                return LayoutInflater.from(context).inflate(R.layout.easy_recycle_view_nomore, null)
            }

            override fun onBindView(headerView: View?) {

            }
        })
    }
}

/**
 * Chooses the footer by page instead of data size: page 0 shows emptyId, any page up to limit
 * shows no-more, and a page above limit leaves footers as they are. With limit 10, page 5 gives
 * no-more and page 12 gives no change.
 */
fun RecyclerArrayAdapter<*>.noMorePage(context: Context, limit: Int, page: Int, emptyId: Int = R.layout.easy_recycle_view_empty) {
    if (page == 0) {
        removeAllFooter()
        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                return LayoutInflater.from(context).inflate(emptyId, null)

            }

            override fun onBindView(headerView: View?) {

            }
        })
    } else if (page <= limit) {
        removeAllFooter()

        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                return LayoutInflater.from(context).inflate(R.layout.easy_recycle_view_nomore, null)
            }

            override fun onBindView(headerView: View?) {

            }
        })
    }
}

/**
 * Java-callable form that takes the adapter as its first argument. The JVM name noMorePageOf keeps
 * it apart from the extension, which compiles to the same signature.
 */
@JvmName("noMorePageOf") fun noMorePage(adapter: RecyclerArrayAdapter<*>, context: Context, limit: Int, page: Int, emptyId: Int = R.layout.easy_recycle_view_empty) = adapter.noMorePage(context, limit, page, emptyId)

/**
 * Like noMorePage, except the no-more footer is the caller's myView. The same View instance is
 * returned each time the footer is created, so it must not already have a parent.
 */
fun RecyclerArrayAdapter<*>.noMorePage_Top(
    context: Context,
    limit: Int,
    page: Int,
    emptyId: Int = R.layout.easy_recycle_view_empty,
    myView: View
) {
    if (page == 0) {
        removeAllFooter()
        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                return LayoutInflater.from(context).inflate(emptyId, null)

            }

            override fun onBindView(headerView: View?) {

            }
        })
    } else if (page <= limit) {
        removeAllFooter()
        addFooter(object : RecyclerArrayAdapter.ItemView {
            //no more footerView

            @SuppressLint("InflateParams")
            override fun onCreateView(parent: ViewGroup?): View? {
                return myView
            }

            override fun onBindView(headerView: View?) {

            }
        })
    }
}


/**
 * Public counterpart of dp2Pix for Int input, without its exception fallback: 15dp at density 3.0
 * gives 45.5, so 45.
 */
fun dp2px(context: Context, dpValue: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Rounds like px2dip: 100px at density 2.75 is about 36.4, and adding 0.5 then truncating gives
 * 36.
 */
fun px2dp(context: Context, pxValue: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}


//去司机VIP
fun GotoSijiVIP(context: Context) {
    // viptype 103 with title VIP and no other extras.
    val myintent = Intent(context, VIPWebActivity::class.java)
    myintent.putExtra("viptype", "103")
    myintent.putExtra("title", "VIP")

    context.startActivity(myintent)
}

//检查浏览 货主
fun CheckViewInfo(context: Context, isChe: Boolean, infono: String, needCheckLogin: Boolean = true, cartype: String) {
    // haha is set to 11 before the check, so it changes even when isChe is true and nothing opens.
    setHaha(11)
    // Only isChe false opens the job detail, and needCheckLogin is always sent as false, whatever
    // the parameter says.
    if (!isChe) {
        val newintent = Intent(context, JobXiangQingActivity::class.java)
        newintent.putExtra("infono", infono)
        newintent.putExtra("needCheckLogin", false)
        newintent.putExtra("cartype", cartype)
        context.startActivity((newintent))
    }

}

//检查浏览 发货商
fun CheckViewInfoFaHuoShang(
    context: Context,
    isFaHuo: Boolean,
    lineid: String,
    type: String,
    infono: String,
    needCheckLogin: Boolean = true,
    fromPage: String = ""
) {
    // Only records 0 in haha; none of the other arguments are read.
    setHaha(0)
}

fun getHaha(): Int {
    return haha
}

fun setHaha(newint: Int) {
    haha = newint
}

/**
 * Returns the value of param in a query-style string, or empty when param= does not appear. The
 * value runs from after param= to the next & or the end of the string. For a=1&b=2, param a is
 * found at index 0 with & at 3, so the slice a=1 gives 1; param b is found at 4 with no & after
 * it, so b=2 gives 2.
 */
fun getParam(str: String, param: String): String {
    val teststart = str.indexOf("$param=")

    return if(teststart >= 0) {
        // The search starts at teststart, so the & found is the one that ends this value.
        val testend = str.indexOf("&", teststart)
        if(testend > 0) {
            // replace removes every param= inside the slice, not only the leading one.
            str.substring(teststart, testend).replace("$param=", "")
        } else {
            str.substring(teststart).replace("$param=", "")
        }
    } else ""

}


/**
 * Nullable overload for callers holding a Context?; the !! throws NullPointerException on null.
 * Its JVM name keeps it apart from the non-null version, which erases to the same signature.
 */
@JvmName("go2Activity2OrNull")
fun go2Activity2(context: Context?, text: String) = go2Activity2(context!!, text)

/**
 * Dispatches a query-style string by its infotype value. Any value not listed, including the empty
 * value when infotype is absent, falls through to the VIP web page. Branches that cast context to
 * MyActivity or Activity throw ClassCastException when called from any other context.
 */
fun go2Activity2(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // When the clipboard holds a clip, it is overwritten with a single space before dispatch.
    if (clipboard.hasPrimaryClip()) {
        clipboard.primaryClip
        val clipdata = ClipData.newPlainText("text", " ")
        clipboard.setPrimaryClip(clipdata)
    }
    Log.e("asd", "infotype--" + getParam(text, "infotype") + "--query--" + getParam(text, "param1"))

    // Each branch reads only the keys it needs, and absent keys arrive as empty strings; infotype
    // 2 only switches the MyActivity host to slide 3.
    when (getParam(text, "infotype")) {
        "1" -> {
            // infotypes 1 and 7 send the same departure and destination fields to MyActivity and
            // differ only in newtype, 1 or 2.
            val dep = getParam(text, "dep")
            val deppro = getParam(text,"deppro")
            val deppre = getParam(text,"deppre")
            val depcou = getParam(text,"depcou")
            val des = getParam(text, "des")
            val despro = getParam(text,"despro")
            val despre = getParam(text,"despre")
            val descou = getParam(text,"descou")
            val cartype = getParam(text, "cartype")
            val intent = Intent(context, MyActivity::class.java)
            intent.putExtra("dep", dep)
            intent.putExtra("deppro", deppro)
            intent.putExtra("deppre", deppre)
            intent.putExtra("depcou", depcou)
            intent.putExtra("des", des)
            intent.putExtra("despro", despro)
            intent.putExtra("despre", despre)
            intent.putExtra("descou", descou)
            intent.putExtra("cartype", cartype)
            intent.putExtra("newtype", "1")
            context.startActivity(intent)
        }

        "2" -> {
            (context as MyActivity).slide(3)
        }
        "3" -> {
            // Opens the job detail for param1 the way CheckViewInfo does with isChe false,
            // including setting haha to 11, but with an empty cartype.
            val infono = getParam(text, "param1")
            val newintent = Intent(context, JobXiangQingActivity::class.java)
            newintent.putExtra("infono", infono)
            setHaha(11)
            newintent.putExtra("needCheckLogin", false)
            newintent.putExtra("cartype", "")
            context.startActivity((newintent))
        }

        "4" -> {
            // infotype 4 reads param1 and sets haha to 11 but starts nothing; 5 and 6 likewise
            // only read their params and set haha to 0.
            val briefType = getParam(text, "param1")
            setHaha(11)
        }

        "5" -> {
            val type = getParam(text, "param3")
            val lineid = getParam(text, "param2")
            val infono = getParam(text, "param1")
            setHaha(0)
        }

        "6" -> {
            val type = getParam(text, "param3")
            val lineid = getParam(text, "param2")
            val infono = getParam(text, "param1")
            setHaha(0)
        }

        "7" -> {
            val dep = getParam(text, "dep")
            val deppro = getParam(text,"deppro")
            val deppre = getParam(text,"deppre")
            val depcou = getParam(text,"depcou")
            val des = getParam(text, "des")
            val despro = getParam(text,"despro")
            val despre = getParam(text,"despre")
            val descou = getParam(text,"descou")
            val cartype = getParam(text, "cartype")

            val intent = Intent(context, MyActivity::class.java)
            intent.putExtra("dep", dep)
            intent.putExtra("deppro", deppro)
            intent.putExtra("deppre", deppre)
            intent.putExtra("depcou", depcou)
            intent.putExtra("des", des)
            intent.putExtra("despro", despro)
            intent.putExtra("despre", despre)
            intent.putExtra("descou", descou)
            intent.putExtra("cartype", cartype)
            intent.putExtra("newtype", "2")
            context.startActivity(intent)
        }

        "10" -> {
            // The login-gated cases (10, 18, 38, 41, 42, 43) start one-tap login with an empty
            // intent and return. With no typeno, NewLoginSuccess skips the token step, and the
            // requested screen is not opened afterwards.
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val newintent = Intent(context, LiShiFaBuActivity::class.java)
            newintent.putExtra("type", 0)
            context.startActivity(newintent)
        }
        "11" -> {
            // infotypes 11, 12, 13 and the fallback store isweb, the caller and vipfrom in the
            // shared cur* fields when isweb is non-empty and clear them otherwise, so the latest
            // VIP dispatch wins.
            val isweb = getParam(text, "isweb")
            val vipfrom = getParam(text, "vipfrom")
            if (isweb != "") {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = context
                curBuyVIPFrom = vipfrom
            } else {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = null
                curBuyVIPFrom = ""
            }
            // typeno is passed on as the VIP page's infotype extra.
            val typeno = getParam(text, "typeno")
            val dep = getParam(text, "dep")
            val des = getParam(text, "des")
            val cartype = getParam(text, "cartype")
            val infono = getParam(text, "infono")
            val mob = getParam(text, "mob")
            val frompage = getParam(text, "frompage")

            GotoSousuoVIP(context, typeno, dep, des, cartype, infono, mob, frompage, isweb, vipfrom)
        }
        "12" -> {
            val isweb = getParam(text, "isweb")
            val vipfrom = getParam(text, "vipfrom")
            if (isweb != "") {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = context
                curBuyVIPFrom = vipfrom
            } else {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = null
                curBuyVIPFrom = ""
            }
            val typeno = getParam(text, "typeno")
            val dep = getParam(text, "dep")
            val des = getParam(text, "des")
            val cartype = getParam(text, "cartype")
            val infono = getParam(text, "infono")
            val mob = getParam(text, "mob")
            val frompage = getParam(text, "frompage")

            GotoZhidingVIP(context, typeno, dep, des, cartype, infono, mob, frompage, isweb, vipfrom)
        }
        "13" -> {
            val isweb = getParam(text, "isweb")
            val vipfrom = getParam(text, "vipfrom")
            if (isweb != "") {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = context
                curBuyVIPFrom = vipfrom
            } else {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = null
                curBuyVIPFrom = ""
            }
            val typeno = getParam(text, "typeno")
            val dep = getParam(text, "dep")
            val des = getParam(text, "des")
            val cartype = getParam(text, "cartype")
            val infono = getParam(text, "infono")
            val mob = getParam(text, "mob")
            val frompage = getParam(text, "frompage")

            // GotoAdvVIP takes no isweb or vipfrom, so for infotype 13 those values reach only the
            // shared fields.
            GotoAdvVIP(context, typeno, dep, des, cartype, infono, mob, frompage)
        }
        "15" -> {
            // infotype 15 leaves the shared cur* fields as they were.
            val typeno = getParam(text, "typeno")
            val dep = getParam(text, "dep")
            val des = getParam(text, "des")
            val cartype = getParam(text, "cartype")
            val infono = getParam(text, "infono")
            val mob = getParam(text, "mob")
            val frompage = getParam(text, "frompage")
            GotoCuoheVIP(context, typeno, dep, des, cartype, infono, mob, frompage)
        }
        "22" -> {
            // param1 goes into the tel: URI unchanged; ACTION_DIAL only fills in the dialer and
            // needs no call permission.
            val mob = getParam(text, "param1")
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mob"))
            context.startActivity(dialIntent)

        }
        "23" -> {
            // typeno travels in the login intent and picks the NewLoginSuccess branch, such as 5
            // for VIPWebActivity or 7 for MyActivity.
            val fromtype = getParam(text, "typeno")
            val myintent = Intent()
            myintent.putExtra("typeno", fromtype)
            newlogin(context, myintent)
        }
        "24" -> {
            // infotypes 24 and 25 send the same route fields under the diqu, sheng, shi and qu
            // keys with empty chexing and chechang, and differ only in fabuhuo versus fabuche.
            val dep1 = getParam(text, "dep")
            val sheng1 = getParam(text,"deppro")
            val shi1 = getParam(text,"deppre")
            val qu1 = getParam(text,"depcou")
            val dep2 = getParam(text, "des")
            val sheng2 = getParam(text,"despro")
            val shi2 = getParam(text,"despre")
            val qu2 = getParam(text,"descou")
            val intent = Intent(context, MyActivity::class.java)
            intent.putExtra("diqu1", dep1)
            intent.putExtra("sheng1", sheng1)
            intent.putExtra("shi1", shi1)
            intent.putExtra("qu1", qu1)
            intent.putExtra("diqu2", dep2)
            intent.putExtra("sheng2", sheng2)
            intent.putExtra("shi2", shi2)
            intent.putExtra("qu2", qu2)
            intent.putExtra("chexing", "")
            intent.putExtra("chechang", "")
            intent.putExtra("fabu", true)
            intent.putExtra("fabuhuo", true)
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }

        "25" -> {
            val dep1 = getParam(text, "dep")
            val sheng1 = getParam(text,"deppro")
            val shi1 = getParam(text,"deppre")
            val qu1 = getParam(text,"depcou")
            val dep2 = getParam(text, "des")
            val sheng2 = getParam(text,"despro")
            val shi2 = getParam(text,"despre")
            val qu2 = getParam(text,"descou")

            val intent = Intent(context, MyActivity::class.java)
            intent.putExtra("diqu1", dep1)
            intent.putExtra("sheng1", sheng1)
            intent.putExtra("shi1", shi1)
            intent.putExtra("qu1", qu1)
            intent.putExtra("diqu2", dep2)
            intent.putExtra("sheng2", sheng2)
            intent.putExtra("shi2", shi2)
            intent.putExtra("qu2", qu2)
            intent.putExtra("chexing", "")
            intent.putExtra("chechang", "")
            intent.putExtra("fabu", true)
            intent.putExtra("fabuche", true)
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }
        "27" -> {
            // infotypes 27 and 28 switch MyActivity to slide 2 and configure the fragment at index
            // 2, which must be a FaBuFragmentNew. They pass type 1 or 2 with dep and des, then
            // reload it.
            val dep = getParam(text, "dep")
            getParam(text,"deppro")
            getParam(text,"deppre")
            getParam(text,"depcou")
            val des = getParam(text, "des")
            getParam(text,"despro")
            getParam(text,"despre")
            getParam(text,"descou")
            (context as MyActivity).slide(2)
            ((context.mFragmentList[2] as FaBuFragmentNew).apply {
                setparam("1", dep, des, "", "")
                loadurl()
            })
        }
        "28" -> {
            val dep = getParam(text, "dep")
            getParam(text,"deppro")
            getParam(text,"deppre")
            getParam(text,"depcou")
            val des = getParam(text, "des")
            getParam(text,"despro")
            getParam(text,"despre")
            getParam(text,"descou")
            (context as MyActivity).slide(2)

            ((context.mFragmentList[2] as FaBuFragmentNew).apply {
                setparam("2", dep, des, "", "")
                loadurl()
            })
        }
        "37" -> {
            // Only params is forwarded to settings.
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }
        "38" -> {
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val intent = Intent(context, LiShiLiuLanActivity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }

        "39" -> {
            // infotype 39 opens the work picker for a result with request code 777. Replies are
            // told apart in the caller's onActivityResult by 777, 888 and 999.
            val work = getParam(text, "work")
            val selectCount = getParam(text, "selectCount")
            val typeno = getParam(text, "typeno")
            val mainindex = getParam(text, "mainindex")
            // A non-empty mainindex is handed to MyActivity first, which requires the context to
            // be one.
            if(mainindex!=""){
                (context as MyActivity).setCurIndex_WebView(mainindex)
             }
            // An empty typeno defaults to 1 here, and to 2 for the area picker below.
            var newtype = typeno
            if(newtype==""){
                newtype = "1"
            }
            val intent = Intent(context, XuanZeWorkActivity::class.java)
            intent.putExtra("type", newtype)
            intent.putExtra("work", work)
            // A non-numeric or empty selectCount becomes 1, so abc gives 1 and 3 gives 3.
            intent.putExtra("selectCount", selectCount.toIntOrNull() ?: 1)
            (context as Activity).startActivityForResult(intent, 777)
        }
        "40" -> {
            // infotype 40 opens the area picker for result 888 with the current province, city and
            // county, plus needlevel as a string.
            val sheng = getParam(text, "sheng")
            val shi = getParam(text, "shi")
            val qu = getParam(text, "qu")
            val mainindex = getParam(text, "mainindex")
            val typeno = getParam(text, "typeno")
            val needlevel = getParam(text, "needlevel")

            if(mainindex!=""){
                (context as MyActivity).setCurIndex_WebView(mainindex)
            }
            var newtype = typeno
            if(newtype==""){
                newtype = "2"
            }
            val intent = Intent(context, XuanZeDiQuActivity::class.java)
            intent.putExtra("type", newtype)
            intent.putExtra("sheng", sheng)
            intent.putExtra("shi", shi)
            intent.putExtra("qu", qu)
            intent.putExtra("needlevel", needlevel)
            (context as Activity).startActivityForResult(intent, 888)
        }
        "36" -> {
            // Re-enters with a synthetic string: getParam finds infotype= inside szt=infotype=300
            // and returns 300. No case matches that, so the fallback opens VIPWebActivity with
            // viptype 300 and every other extra empty.
            go2Activity2(context,"szt=infotype=300")
        }
        "41" -> {
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val newintent = Intent(context, LiShiFaBuWorkActivity::class.java)
            newintent.putExtra("type", 0)
            context.startActivity(newintent)
        }
        "35" -> {
            // Same re-entry as infotype 36, ending as viptype 301; the clipboard check runs again
            // on the way.
            go2Activity2(context,"szt=infotype=301")
        }
        "42" -> {
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val newintent = Intent(context, LiShiLiuLanWorkActivity::class.java)
            newintent.putExtra("type", 0)
            context.startActivity(newintent)
        }
        "43" -> {
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val newintent = Intent(context, ShouCangWorkActivity::class.java)
            newintent.putExtra("type", 0)
            context.startActivity(newintent)
        }
        "18" -> {
            if (!userIsLogined(context)) {
                newlogin(context, Intent())
                return
            }
            val newintent = Intent(context, ShouCangActivity::class.java)
            val type = getParam(text, "param1")
            // An empty param1 defaults the type extra to 1.
            newintent.putExtra("type", if (type == "") "1" else type)
            newintent.putExtra("params", getParam(text, "params"))
            context.startActivity(newintent)
        }
        "30" -> {
            // infotypes 29, 30 and 31 open VIPWebActivity with the fixed viptypes 17, 18 and 22
            // and forward params.
            val intent = Intent(context, VIPWebActivity::class.java)
            intent.putExtra("viptype", "18")
            intent.putExtra("title", "钻石VIP-车主")
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }

        "31" -> {
            val intent = Intent(context, VIPWebActivity::class.java)
            intent.putExtra("viptype", "22")
            // The title is built around app_name.
            intent.putExtra("title", "我的" + (context.resources.getString(R.string.app_name)) + "之旅")
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }

        "29" -> {
            val intent = Intent(context, VIPWebActivity::class.java)
            intent.putExtra("viptype", "17")
            intent.putExtra("title", "钻石VIP-货主")
            intent.putExtra("params", getParam(text, "params"))
            context.startActivity(intent)
        }

        "32" -> {
            // infotype 32 dials the number carried under dep, not mob. Before that it reports the
            // link with the stored user's phone, member number and device id, and getUser!! throws
            // when no user is stored.
            val mob = getParam(text, "dep")
            val infono = getParam(text, "infono")
            val infotype = getParam(text, "typeno")

            val linkMobRequest = LinkMobRequset()
            linkMobRequest.infono = infono
            linkMobRequest.infotype = infotype
            linkMobRequest.usermob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
            linkMobRequest.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
            linkMobRequest.uuid = getMAC(context)

            // The dialer opens right after the request is queued, without waiting for it; the
            // reply is not used.
            ZhaoHuoMapper.LinkMob(linkMobRequest, object : OkGoStringCallBack<GetCargoDetail>(context, GetCargoDetail::class.java, false, true) {
                override fun onSuccess2Bean(cargoDetail: GetCargoDetail) {
                }
            })
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mob"))
            context.startActivity(dialIntent)
        }
        else -> {
            // any other infotype opens the VIP web page with that type
            val isweb = getParam(text, "isweb")
            val vipfrom = getParam(text, "vipfrom")
            if (isweb != "") {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = context
                curBuyVIPFrom = vipfrom
            } else {
                curIsWebBuyVIP = isweb
                curBuyVIPContext = null
                curBuyVIPFrom = ""
            }
            // title comes from the string, and the infotype value itself becomes viptype, so any
            // unmatched number reaches VIPWebActivity as its viptype.
            val title = getParam(text, "title")
            val typeno = getParam(text, "typeno")
            val dep = getParam(text, "dep")
            val des = getParam(text, "des")
            val cartype = getParam(text, "cartype")
            val infono = getParam(text, "infono")
            val mob = getParam(text, "mob")
            val frompage = getParam(text, "frompage")
            val needResult = getParam(text, "needresult")
            val intent = Intent(context, VIPWebActivity::class.java)
            intent.putExtra("viptype", getParam(text, "infotype"))
            intent.putExtra("title", title)
            intent.putExtra("infotype", typeno)
            intent.putExtra("dep", dep)
            intent.putExtra("des", des)
            intent.putExtra("cartype", cartype)
            intent.putExtra("topinfono", infono)
            intent.putExtra("mob", mob)
            intent.putExtra("frompage", frompage)
            intent.putExtra("params", getParam(text, "params"))
            // needresult 1 starts the page for result 999, which needs an Activity context; any
            // other value starts it plainly.
            if(needResult=="1"){
                (context as Activity).startActivityForResult(intent,999)
            }else{
                context.startActivity(intent)
            }
        }
    }
}


/**
 * Builds a span over text in which each <...> segment becomes clickable. The angle brackets become
 * spaces so that indices line up. Phone-shaped segments dial their own number, and other segments
 * get a listener with an empty body. Each span is wrapped in Clickable together with the context.
 */
fun getClickableSpanGoumai(text: String, context: Context): SpannableString {
    val clickLink = View.OnClickListener {
    }

    // Each phone span gets its own listener, which dials the number that span covers.
    val clickMob = { phone: String -> View.OnClickListener {
        val uri = Uri.parse("tel:$phone")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        context.startActivity(intent)
    } }

    // Replacing each bracket with exactly one space keeps every character at the same index, so
    // offsets found in the original text apply to the span.
    var replacedText = text.replace("<", " ")
    replacedText = replacedText.replace(">", " ")

    val span = SpannableString(replacedText)
    // The match is non-greedy, so <a> and <b> are matched separately instead of as one segment.
    val p = Pattern.compile("<(.*?)>")
    val m = p.matcher(text)
    while (m.find()) {
        // The offset is the length of text before the first <group>, plus 1 to step over the
        // bracket: in ab<x>, the prefix ab has length 2, so start is 3 and end is 4, covering x.
        val start = text.split("<" + m.group(1) + ">")[0].length + 1
        val end = start + m.group(1).length
        // Accepts a 3-digit group and an 8-digit group joined by a hyphen, a 4-digit and a 7-digit
        // group joined by a hyphen, or 11 digits starting with 1. matches() requires the whole
        // segment to fit one of these.
        val phonePattern = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|1\\d{10}")
        val phoneMatcher = phonePattern.matcher(m.group(1))
        if (phoneMatcher.matches()) {
            Log.e("asd", "m.group(1)" + m.group(1))
            val phone = m.group(1)
            span.setSpan(Clickable(clickMob(phone), context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            span.setSpan(Clickable(clickLink, context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return span

}

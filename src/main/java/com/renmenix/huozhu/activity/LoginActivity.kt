/*
 * Runs the login screen, which supports phone number plus SMS code login and QQ or WeChat sign-in
 * through ShareSDK. When the screen is created, it reports a page visit, sends an already
 * logged-in user to MyActivity and wires up the buttons. SMS login calls GetMobLoginCode and then
 * Login_MobCode through UserMapper, and a successful LoginBean goes to loginSuccess, which stores
 * it and closes the screen. For third-party sign-in, a button sets disanfangdengluType and starts
 * authorize; ShareSDK then calls onComplete, onCancel or onError, and onComplete passes the
 * profile to login, which picks the QQ or WeChat request from disanfangdengluType. Status toasts
 * are sent through UIHandler to handleMessage.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.text.InputType
import android.util.Log
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.jpush.android.api.JPushInterface
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.jaeger.library.StatusBarUtil
import com.mob.tools.utils.UIHandler
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAppAboutUs
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.config.tttoken
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetAppAboutUsRequset
import com.renmenix.huozhu.requestbean.GetMobLoginCodeRequset
import com.renmenix.huozhu.requestbean.Login_QQUnionRequset
import com.renmenix.huozhu.requestbean.Login_WXUnionRequset
import com.renmenix.huozhu.requestbean.LoginMobCodeRequest
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.NewLoginSuccess
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.userIsLogined
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_login.*

/**
 * - 获取验证码:GetMobLoginCode（输入手机号参数：mob）
 * - 用户登录
 *  - 短信登录:Login_MobCode（输入参数：mob、code）
 *  - 三方登录
 *      - QQ 登录:Login_QQUnion（输入参数：openid、nickname、gender、province、city、imgsrc）
 *      - 微信登录:Login_WXUnion（输入参数：openid、nickname、sex、province、city、imgsrc）
 */
class LoginActivity : AppCompatActivity(), Handler.Callback, PlatformActionListener {

    private var mHasPermission: Boolean = false
    val inputTypeMiMa = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    val inputTypeMiMaXianShi = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    val inputTypeShuZi = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the page visit record before the layout is set, and the empty onSuccess2Bean
        // ignores the reply. This needs a stored user: each `!!` throws if BaseApplication.getUser
        // returns null. The manufacturer field is lowercased, or sent as "" when
        // Build.MANUFACTURER is null or empty.
        UserMapper.PageDot(PageDotRequset(BaseApplication.getUser(this)!!.memberUser.listitem.memberNo,
                BaseApplication.getUser(this)!!.memberUser.listitem.mob,"g",this::class.java.simpleName,"", getMAC(this), StringUtils.getVerName(this), JPushInterface.getRegistrationID(this), tttoken, if(android.os.Build.MANUFACTURER != null && android.os.Build.MANUFACTURER.length > 0) android.os.Build.MANUFACTURER.toLowerCase() else ""), object : OkGoStringCallBack<RootBean>(
                this, RootBean::class.java, false, false) {
            override fun onSuccess2Bean(bean: RootBean) {
            }
        })
        setContentView(R.layout.activity_login)
        StatusBarUtil.setTranslucentForImageView(this, null)
        // A logged-in user is sent to MyActivity and this screen is finished. The listener setup
        // below still runs in that case.
        if (userIsLogined(this)){
            startActivity(Intent(this,MyActivity::class.java))
            finish()
        }
        findViewById<ImageView>(R.id.left_icon).setOnClickListener { finish() }
        findViewById<TextView>(R.id.b_back).setOnClickListener { finish() }
        // Starts with agreement checked, so the check at login only blocks a user who unchecks the
        // box.
        findViewById<CheckBox>(R.id.chk_login).isChecked = true
        findViewById<TextView>(R.id.yonghuxieyi).setOnClickListener {
            // Asks the server for the document with type "9" and shows the returned infocontent
            // HTML in WebActivity. This needs a stored user, just like the page visit call.
            UserMapper.GetAppAboutUs(GetAppAboutUsRequset(BaseApplication.getUser(this)!!.memberUser.listitem.mob,
                    BaseApplication.getUser(this)!!.memberUser.listitem.memberNo,"9"),object :OkGoStringCallBack<GetAppAboutUs>(this,
                    GetAppAboutUs::class.java, false){
                override fun onSuccess2Bean(bean: GetAppAboutUs) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("html", bean.infocontent)
                    startActivity(intent)
                }
            })

        }
        // Same flow as the agreement link, but it requests type "10" and uses a different title.
        findViewById<TextView>(R.id.yinsibaohu).setOnClickListener {
            UserMapper.GetAppAboutUs(GetAppAboutUsRequset(BaseApplication.getUser(this)!!.memberUser.listitem.mob,
                    BaseApplication.getUser(this)!!.memberUser.listitem.memberNo,"10"),object :OkGoStringCallBack<GetAppAboutUs>(this,
                    GetAppAboutUs::class.java, false){
                override fun onSuccess2Bean(bean: GetAppAboutUs) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("title", "隐私条款")
                    intent.putExtra("html", bean.infocontent)
                    startActivity(intent)
                }
            })


        }
        findViewById<TextView>(R.id.login_btn).setOnClickListener {
            // Both fields must be non-empty before the consent check and the network call. The
            // content of the fields is not checked.
            if (shoujihao.text.toString().isEmpty()||mima_yanzhengma.text.toString().isEmpty()){
                Toast.makeText(this,"请输入手机号或验证码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!chk_login.isChecked){
                Toast.makeText(this,"请先阅读并同意用户协议和隐私条款",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // openDialog = true asks the callback to show a dialog while the request runs. Only a
            // successful parse into LoginBean reaches loginSuccess.
            UserMapper.Login_MobCode(LoginMobCodeRequest(shoujihao.text.toString(),mima_yanzhengma.text.toString()),object :OkGoStringCallBack<LoginBean>(
                this,LoginBean::class.java,openDialog = true){
                override fun onSuccess2Bean(bean: LoginBean) {
                    loginSuccess(bean)
                }
            })
        }
        findViewById<TextView>(R.id.biyan_yanzhenma).setOnClickListener {
            // Only an empty phone field is rejected here, and any non-empty text is sent as the
            // mob parameter.
            if (shoujihao.text.isEmpty()){
                Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            UserMapper.GetMobLoginCode(GetMobLoginCodeRequset(shoujihao.text.toString()),object :OkGoStringCallBack<RootBean>(
                    this,RootBean::class.java,openDialog = true){
                override fun onSuccess2Bean(bean: RootBean) {
                    // The button text changes only after the server confirms the send.
                    biyan_yanzhenma.text="已发送"
                }
            })
        }

        // The type must be set before authorize, because login reads it later, after the platform
        // callback, to choose the WeChat or QQ request.
        weixin_btn.setOnClickListener {
            disanfangdengluType = "WX"
            authorize(Wechat())

        }
        qq_btn.setOnClickListener {
            disanfangdengluType = "QQ"
            authorize(QQ())
        }
    }

    // Defaults to "QQ", so any value other than "QQ" is handled as WeChat in login.
    var disanfangdengluType = "QQ"
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 666 with RESULT_OK copies the "phone" extra into the phone field, and
        // every other result is ignored.
        if (requestCode == 666&&resultCode == Activity.RESULT_OK){
            shoujihao.setText(data?.getStringExtra("phone"))
        }
    }

    fun loginSuccess(bean: LoginBean){
        // Stores the LoginBean as the current user before NewLoginSuccess runs, so code that reads
        // BaseApplication.getUser afterwards sees the new login.
        BaseApplication.setUser(this, bean)

        BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        NewLoginSuccess()

        // Closing this screen returns to the screen that opened it.
        finish()
    }

    /**授权*/
    private fun authorize(plat: Platform) {

        // The listener must be set before showUser, or the result callbacks would not reach this
        // activity. A still-valid earlier authorization is removed so the user goes through
        // authorization again.
        plat.setPlatformActionListener(this)
        if (plat.isAuthValid) {
            plat.removeAccount(true)
        }
        // 关闭SSO授权
        plat.SSOSetting(false)
        // 获取用户资料
        plat.showUser(null)
    }

    // Only a cancelled user-info request (ACTION_USER_INFOR) sends a toast; cancellations of other
    // actions are only logged.
    override fun onCancel(platform: Platform, action: Int) {
        Log.e("asd", "onCancel")
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this)
        }
    }

    // The success toast is queued first, then login runs with the platform name, the platform's
    // stored userId, which is used as the openid, and the raw profile map.
    override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>) {
        Log.e("asd", "onComplete")
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this)
            var plat = platform.name
            val userId = platform.db.userId
            login(plat, userId, res)
        }
    }

    // The stack trace is printed for every action, while the toast is only sent for user-info
    // errors.
    override fun onError(platform: Platform, action: Int, t: Throwable) {
        Log.e("asd", "onError")
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this)
        }
        t.printStackTrace()
    }

    // These are the `what` codes that handleMessage switches on. MSG_USERID_FOUND is not sent
    // anywhere in this file.
    private val MSG_USERID_FOUND = 1
    private val MSG_LOGIN = 2
    private val MSG_AUTH_CANCEL = 3
    private val MSG_AUTH_ERROR = 4
    private val MSG_AUTH_COMPLETE = 5
    // Receives the messages sent through UIHandler with this activity as the callback and shows
    // the matching toast; unknown codes are ignored. The result is false, so the message is
    // reported as not consumed.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_USERID_FOUND ->
                Toast.makeText(this, "用户信息已存在，正在跳转登录操作…", Toast.LENGTH_SHORT).show()
            MSG_LOGIN ->
                Toast.makeText(this, "使用" + msg.obj + "帐号登录中…", Toast.LENGTH_SHORT).show()
            MSG_AUTH_CANCEL ->
                Toast.makeText(this, "授权操作已取消", Toast.LENGTH_SHORT).show()
            MSG_AUTH_ERROR ->
                Toast.makeText(this, "授权操作遇到错误", Toast.LENGTH_SHORT).show()
            MSG_AUTH_COMPLETE ->
                Toast.makeText(this, "授权成功，正在跳转登录操作…", Toast.LENGTH_SHORT).show()
        }
        return false
    }

    // 执行登录流程
    private fun login(plat: String, userId: String, userInfo: HashMap<String, Any>) {
        // Logs the whole profile map from the platform.
        Log.e("asd", userInfo.toString())

        // obj holds the platform name, which handleMessage puts into the "logging in with …
        // account" toast.
        val msg = android.os.Message()
        msg.what = MSG_LOGIN
        msg.obj = plat
        UIHandler.sendMessage(msg, this)
        if (disanfangdengluType=="QQ") {
            // Missing keys in userInfo produce null, and toString() on null gives the text "null",
            // so an absent field is sent as "null" and not as an empty value. QQ uses "gender" and
            // "figureurl_qq_2".
            UserMapper.Login_QQUnion(Login_QQUnionRequset(
                    userId,
                    userInfo["nickname"].toString(),
                    userInfo["gender"].toString(),
                    userInfo["province"].toString(),
                    userInfo["city"].toString(),
                    userInfo["figureurl_qq_2"].toString()),object :OkGoStringCallBack<LoginBean>(
                    this,LoginBean::class.java,openDialog = true){
                override fun onSuccess2Bean(bean: LoginBean) {
                    // "0" means the QQ openid is not bound yet. The openid, type and avatar are
                    // then passed to LoginSecondActivity, and this screen stays open. Any other
                    // value, including null, is treated as a completed login.
                    if (bean.isBindQQ == "0") {
                        val intent = Intent(this@LoginActivity, LoginSecondActivity::class.java)
                        intent.putExtra("openId", userId)
                        intent.putExtra("UnionType", disanfangdengluType)
                        intent.putExtra("img", userInfo["figureurl_qq_2"].toString())
                        intent.putExtra("isWECHAT", false)
                        startActivity(intent)
                    }else{
                        loginSuccess(bean)
                    }
                }
            })
        }else{
            // The WeChat request uses the "sex" and "headimgurl" profile keys where the QQ request
            // uses "gender" and "figureurl_qq_2".
            UserMapper.Login_WXUnion(Login_WXUnionRequset(
                    userId,
                    userInfo["nickname"].toString(),
                    userInfo["sex"].toString(),
                    userInfo["province"].toString(),
                    userInfo["city"].toString(),
                    userInfo["headimgurl"].toString()),object :OkGoStringCallBack<LoginBean>(
                    this,LoginBean::class.java,openDialog = true){
                override fun onSuccess2Bean(bean: LoginBean) {
                    // Mirrors the QQ branch but checks isBindWX and passes isWECHAT = true, so
                    // LoginSecondActivity can tell the two platforms apart.
                    if (bean.isBindWX == "0") {
                        val intent = Intent(this@LoginActivity, LoginSecondActivity::class.java)
                        intent.putExtra("openId", userId)
                        intent.putExtra("UnionType", disanfangdengluType)
                        intent.putExtra("img", userInfo["headimgurl"].toString())
                        intent.putExtra("isWECHAT", true)
                        startActivity(intent)
                    }else{
                        loginSuccess(bean)
                    }
                }
            })
        }
    }
}

/*
 * Shows the second step of a third-party login, where a user coming from WeChat or QQ binds a
 * phone number before signing in. All setup happens in onCreate: it first reports a page visit,
 * then inflates the layout and fills the welcome text and avatar from intent extras. It also
 * refreshes the customer-service number. Two click handlers then drive the flow: one requests a
 * verification code for the entered phone, and the other sends the phone, the code and the openId
 * and UnionType extras to bind the account. Only a successful bind stores the returned user and
 * moves on to MyActivity.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.jaeger.library.StatusBarUtil
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetCSLink
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.config.KEFUDIANHUA
import com.renmenix.huozhu.config.tttoken
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.BindUnionLoginRequset
import com.renmenix.huozhu.requestbean.GetCSLinkRequset
import com.renmenix.huozhu.requestbean.GetUnionCodeRequset
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_login_second.*

class LoginSecondActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val className = javaClass.simpleName
        // Lowercases the manufacturer string for the page report, so "ABC" becomes "abc"; a null
        // or empty value yields "".
        val phoneType = Build.MANUFACTURER.run {
            if (this != null && isNotEmpty()) {
                toLowerCase()
            } else {
                ""
            }
        }
        var requset: PageDotRequset = PageDotRequset()
        // Reading the stored user with !! means this screen requires a saved user record; if
        // getUser returns null, onCreate throws before the layout is set.
        requset.memberno = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        requset.mob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        requset.pageName = "g"
        requset.pageNameCN = className
        requset.params = ""
        requset.uuid = getMAC(this)
        requset.version = StringUtils.getVerName(this)
        requset.jgregid = JPushInterface.getRegistrationID(this)
        requset.tttoken = tttoken
        requset.phonetype = phoneType
        // The page report is fire-and-forget: the success callback ignores the result, and nothing
        // later waits for it.
        UserMapper.PageDot(requset, object : OkGoStringCallBack<RootBean>(this, RootBean::class.java, false, false) {
            override fun onSuccess2Bean(bean: RootBean) {
            }
        })
        // The layout must be inflated here, before any synthetic view property such as left_icon
        // is touched below.
        setContentView(R.layout.activity_login_second)
        left_icon.visibility = View.VISIBLE
        // A missing isWECHAT extra defaults to false, so the QQ wording is shown.
        val iswechat = intent.getBooleanExtra("isWECHAT", false)
        if (iswechat) {
            jjj.text = "Hi,欢迎来到" + this.resources.getString(R.string.app_name) + ",完善信息后可以使用微信一键登录哦!"
        } else {
            jjj.text = "Hi,欢迎来到" + this.resources.getString(R.string.app_name) + ",完善信息后可以使用QQ一键登录哦!"
        }
        left_icon.setOnClickListener { finish() }
        StatusBarUtil.setTranslucentForImageView(this, null)
        // Any exception from loading the img extra is swallowed, and the image view stays as it
        // was.
        try {
            img.setImageURI(intent.getStringExtra("img"))
        } catch (e: Exception) {
        }
        kefu.setOnClickListener {
            // KEFUDIANHUA is read at click time, so once the GetCSLink request below succeeds, the
            // number it stored is the one dialed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + KEFUDIANHUA))
            startActivity(intent)
        }
        UserMapper.GetCSLink(
            GetCSLinkRequset(),
            object : OkGoStringCallBack<GetCSLink>(this, GetCSLink::class.java, false, true) {
                override fun onSuccess2Bean(bean: GetCSLink) {
                    KEFUDIANHUA = bean.linkMob
                }
            }
        )
        yangzhengma_btn.setOnClickListener {
            when {
                // Only the length is checked, so any 11-character text passes; a 10-character
                // entry shows the toast and sends nothing.
                shoujihao.text.toString().length != 11 -> Toast
                    .makeText(
                        this,
                        "请输入正确的手机号",
                        Toast.LENGTH_SHORT
                    )
                    .show()
                else -> {
                    run {
                        val requset = GetUnionCodeRequset()
                        requset.mob = shoujihao.text.toString()
                        UserMapper.GetUnionCode(requset, object :
                            OkGoStringCallBack<RootBean>(
                                this,
                                RootBean::class.java,
                                showToast = true
                            ) {
                            override fun onSuccess2Bean(bean: RootBean) {
                                yangzhengma_btn.text = "已发送"
                            }
                        })
                    }
                }
            }
        }
        wancheng_zhuce_btn.setOnClickListener {
            // The checks run in order, so a bad phone is reported before an empty code, and only
            // one toast appears per click.
            when {
                shoujihao.text.toString().length != 11 -> Toast
                    .makeText(
                        this,
                        "请输入正确的手机号",
                        Toast.LENGTH_SHORT
                    )
                    .show()
                yangzhengma_ed.text.toString().isEmpty() -> Toast
                    .makeText(
                        this,
                        "请输入验证码",
                        Toast.LENGTH_SHORT
                    )
                    .show()
                else -> {
                    run {
                        val requset = BindUnionLoginRequset()
                        requset.mob = shoujihao.text.toString()
                        requset.code = yangzhengma_ed.text.toString()
                        // The openId and UnionType extras from the launching intent are passed
                        // through unchanged; an absent extra comes back as null.
                        requset.OpenId = intent.getStringExtra("openId")
                        requset.UnionType = intent.getStringExtra("UnionType")
                        UserMapper.BindUnionLogin(requset, object :
                            OkGoStringCallBack<LoginBean>(
                                this,
                                LoginBean::class.java,
                                showToast = true
                            ) {
                            override fun onSuccess2Bean(bean: LoginBean) {
                                // The user is stored before MyActivity starts, and finish removes
                                // this screen so Back does not return to it.
                                BaseApplication.setUser(this@LoginSecondActivity, bean)
                                val intent = Intent(this@LoginSecondActivity, MyActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        })
                    }
                }
            }
        }
    }
}

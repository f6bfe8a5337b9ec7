/*
 * Builds an "about us" screen that shows the app name with the installed version name, an image
 * loaded from the server, links to three info pages and a manual update check. On start it reads
 * the logged-in user's phone and member number, sends them with InfoType "1" in the about-us
 * request, and loads the returned infocontent into the image view. The update row sends the
 * current version name to the server and picks a dialog from the reply's needUpdate value.
 * showVersion builds that dialog and stores it in the dialog field, which its button listeners
 * dismiss.
 */
package com.renmenix.huozhu.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAppAboutUs
import com.renmenix.huozhu.bean.GetVersionInfo
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetAppAboutUsRequset
import com.renmenix.huozhu.requestbean.GetVersionInfoRequset
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class GuanYuWoMenActivity : BaseActivity() {

    lateinit var layInflater: LayoutInflater
    /**
     * Holds the dialog most recently built by showVersion; the dialog's click listeners reach it
     * through this field.
     */
    private var dialog : Dialog?=null


    override fun setLayoutId(): Int {
        return R.layout.activity_guanyuwomen
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws; the
     * title text and the update request both use this value.
     */
    fun getVersionCode(): String {
        val pm = this.packageManager
        var code = ""
        try {
            val pi = pm.getPackageInfo(this.packageName, 0)
            code = pi.versionName.toString()
            Log.e("asd", "版本号--" + pi.versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  code
    }

    override fun startAction() {
        var context = this@GuanYuWoMenActivity
        setTitleCenter("关于我们")
        showLeftBackButton()
        layInflater = LayoutInflater.from(context)
        findViewById<TextView>(R.id.beanbean).setText(resources.getString(R.string.app_name)+" "+getVersionCode())

        val request = GetAppAboutUsRequset()
        // Each !! throws a NullPointerException if no user is stored or any nested part is null,
        // so this screen needs a logged-in user before startAction runs.
        request.usermob = BaseApplication.getUser(context)!!.memberUser!!.listitem!!.mob
        request.memberno = BaseApplication.getUser(context)!!.memberUser!!.listitem!!.memberNo
        request.InfoType = "1"
        UserMapper.GetAppAboutUs(request, object : OkGoStringCallBack<GetAppAboutUs>(context, GetAppAboutUs::class.java, false) {
            override fun onSuccess2Bean(bean: GetAppAboutUs) {
                // The reply's infocontent is passed unchanged to the image view as a URI.
                findViewById<SimpleDraweeView>(R.id.img).setImageURI(bean.infocontent)
            }
        })

        findViewById<LinearLayout>(R.id.btn1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // These three rows differ only in the infotype passed to go2Activity2: 302 here,
                // 300 for yonghuxieyi and 301 for yinsitiaokuan.
                go2Activity2(this@GuanYuWoMenActivity, "szt=infotype=302")
            }
        })

        findViewById<LinearLayout>(R.id.yonghuxieyi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                go2Activity2(this@GuanYuWoMenActivity, "szt=infotype=300")
            }
        })

        findViewById<LinearLayout>(R.id.yinsitiaokuan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                go2Activity2(this@GuanYuWoMenActivity, "szt=infotype=301")
            }
        })
        //  检测更新
        findViewById<LinearLayout>(R.id.btn22).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val versionRequest = GetVersionInfoRequset()
                // The server decides whether to update from this version name; if getVersionCode
                // failed, an empty string is sent.
                versionRequest.curVersion = getVersionCode()
                Log.e("asd","时间--"+System.currentTimeMillis())
                WoDeMapper.GetVersionInfo(versionRequest, object : OkGoStringCallBack<GetVersionInfo>(this@GuanYuWoMenActivity, GetVersionInfo::class.java, showToast = true) {
                    override fun onSuccess2Bean(bean: GetVersionInfo) {
                        // needUpdate is compared as a string, so a null, "0" or any other value
                        // falls through to the "latest version" toast.
                        when (bean.needUpdate) {
                            "1" -> showVersion(bean,true)//强制升级
                            "2" -> showVersion(bean)//普通提示升级
                            else -> {
                                Toast.makeText(this@GuanYuWoMenActivity,"已经是最新版本",Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * isQiangZhi defaults to false, giving the optional prompt; startAction passes true only when
     * needUpdate is "1".
     */
    fun showVersion(bean: GetVersionInfo,isQiangZhi:Boolean=false) {
        var context = this@GuanYuWoMenActivity
        layInflater = LayoutInflater.from(context)
        var view = layInflater.inflate(R.layout.version_dialog,null)
        var tv1 = view.findViewById<TextView>(R.id.tv1)
        var tv2 = view.findViewById<TextView>(R.id.tv2)
        var quxiao_btn = view.findViewById<TextView>(R.id.quxiao_btn)
        var genxin_btn = view.findViewById<TextView>(R.id.genxin_btn)
        var dele_btn = view.findViewById<ImageView>(R.id.dele_btn)
        // In forced mode the cancel button becomes an exit button and the close icon is hidden, so
        // the user can only exit or update.
        if (isQiangZhi) {
            quxiao_btn.text="退出"
            dele_btn.visibility = View.GONE
            tv1.text = "您的版本已过期，最新版V${bean.lastestVersion}已上线"
        } else {
            tv1.text = "最新版V${bean.lastestVersion}已上线"
        }
        tv2.text = bean.memo
        dele_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }
        })
        quxiao_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // In forced mode, dismissing also finishes this activity, so the user cannot stay
                // on the screen without updating.
                if (isQiangZhi) {
                    dialog?.dismiss()
                    this@GuanYuWoMenActivity.finish()
                } else {
                    dialog?.dismiss()
                }
            }
        })
        genxin_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // ACTION_VIEW with updtUrl lets the system pick an app to open the link; this
                // activity then finishes in both forced and optional mode.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(bean.updtUrl)
                startActivity(intent)
                dialog?.dismiss()
                finish()
            }
        })
        // The field is assigned before show() is called, so it is already set by the time any
        // dialog button can be clicked.
        dialog = Dialog(context, R.style.WaitDailogKongZhiTai)
        // Touching outside never closes the dialog; the Back key can close it only in optional
        // mode.
        dialog?.setCanceledOnTouchOutside(false)
        // a forced upgrade can't be closed with the Back key either
        dialog?.setCancelable(!isQiangZhi)
        dialog?.setContentView(view)
        dialog?.show()
    }

}

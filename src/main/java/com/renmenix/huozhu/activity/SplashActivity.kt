/*
 * Runs the launch screen: it reports a page visit, asks the server for the agreement status,
 * checks for a newer app version and finally logs the saved user in again before opening
 * MyActivity. Control passes through chained network callbacks: onCreate calls showXieYi, whose
 * success calls displayVersion, whose answer either calls gotoMain or shows an update dialog whose
 * buttons call gotoMain, finish or start an update. gotoMain reaches goMainActivity on re-login
 * success, on onErrorMy and when building the request throws. The dialog field is shared so
 * update-dialog buttons and the JavaScript bridge can dismiss the dialog shown last.
 */
package com.renmenix.huozhu.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAgreement
import com.renmenix.huozhu.bean.GetVersionInfo
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.config.tttoken
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetAgreementRequset
import com.renmenix.huozhu.requestbean.GetVersionInfoRequset
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.requestbean.ReLoginRequset
import com.renmenix.huozhu.utils.SoftUpdate
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class SplashActivity : AppCompatActivity() {

    /**
     * Set by showVersion to the update dialog; its button handlers and jsToAndroid.agree dismiss
     * it through this field, and the ?. makes dismissing a no-op while it is still null.
     */
    var dialog: Dialog? = null
    lateinit var layInflater: LayoutInflater
    private val REQUEST_EXTERNAL_STORAGE = 1

    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
    )


    /**
     * Assumes BaseApplication.getUser returns a user with memberUser set, since the !! calls here
     * throw otherwise and nothing in this method catches that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pdrq = PageDotRequset();
        pdrq.memberno = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        pdrq.mob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        pdrq.pageName = "g"
        pdrq.pageNameCN = javaClass.simpleName
        pdrq.params = ""
        pdrq.uuid = getMAC(this)
        pdrq.version = StringUtils.getVerName(this)
        pdrq.jgregid = JPushInterface.getRegistrationID(this)
        pdrq.tttoken = tttoken
        // The manufacturer is sent lowercased, so "Xiaomi" becomes "xiaomi"; a null or empty value
        // is sent as "".
        var phoneplarform = Build.MANUFACTURER
        if (phoneplarform != null && phoneplarform.isNotEmpty()) {
            phoneplarform = phoneplarform.toLowerCase()
        } else {
            phoneplarform = ""
        }
        pdrq.phonetype = phoneplarform

        // Fire-and-forget visit report: the empty onSuccess2Bean means its reply never gates or
        // changes the rest of startup.
        UserMapper.PageDot(pdrq, object : OkGoStringCallBack<RootBean>(
            this@SplashActivity,
            RootBean::class.java,
            false,
            false
        ) {
            override fun onSuccess2Bean(bean: RootBean) {
            }
        })

        // Window features must be requested before setContentView, otherwise Android throws, so
        // this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        this.initMap()
        // Starts the agreement, version, re-login chain; everything after this point runs from
        // network callbacks.
        showXieYi()
    }

    /**
     * Checks three storage-related permissions and, if any one is missing, shows the needpower
     * dialog whose button opens this app's system settings page so the user can grant them there.
     */
    fun verifyStoragePermissions(activity: Activity) {
        var permission = ActivityCompat.checkSelfPermission(
            activity,
            "android.permission.READ_EXTERNAL_STORAGE"
        )
        var permission2 = ActivityCompat.checkSelfPermission(
            activity,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        var permission3 = ActivityCompat.checkSelfPermission(
            activity,
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
        )
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            //APP需要读写手机权限
            var dialog: Dialog? = null
            layInflater = LayoutInflater.from(this)
            var view = layInflater.inflate(R.layout.needpower, null)
            var titleTV = view.findViewById<TextView>(R.id.titleTV)
            var descTV = view.findViewById<TextView>(R.id.tv2)
            var quxiaoBtn = view.findViewById<TextView>(R.id.genxin_btn)
            var close = view.findViewById<ImageView>(R.id.dele_btn)
            close.setOnClickListener { view ->
                dialog?.dismiss()
            }
            quxiaoBtn.setOnClickListener { view ->
                // 跳转到应用详情页面
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            dialog = Dialog(this, R.style.WaitDailogKongZhiTai)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setContentView(view)
            dialog!!.show()
        }
    }


    /**
     * Queries the agreement with isAgree "0", meaning a status query as opposed to agree() which
     * sends "1". The response body is not read; only a successful reply moves on to
     * displayVersion.
     */
    fun showXieYi() {
        var xieyireq = GetAgreementRequset()
        xieyireq.isAgree = "0"
        xieyireq.memberno = BaseApplication.getUser(this)!!.memberUser!!.listitem.memberNo
        xieyireq.mob = BaseApplication.getUser(this)!!.memberUser!!.listitem.mob
        WoDeMapper.GetAgreement(xieyireq, object : OkGoStringCallBack<GetAgreement>(
            this@SplashActivity,
            GetAgreement::class.java,
            false,
            true,
            false
        ) {
            override fun onSuccess2Bean(bean: GetAgreement) {
                displayVersion()
            }
        })
    }


    inner class jsToAndroid() {

        @JavascriptInterface
        fun goactivity(funcstr: String) {
            go2Activity2(this@SplashActivity, funcstr)
        }

        @JavascriptInterface
        fun quit() {
            finish()
        }

        @JavascriptInterface
        fun agree() {
            // Reports acceptance with isAgree "1" but does not wait for its reply: displayVersion
            // and the dismiss below run right away.
            var xieyireq = GetAgreementRequset()
            xieyireq.isAgree = "1"
            xieyireq.memberno = BaseApplication.getUser(this@SplashActivity)!!.memberUser!!.listitem.memberNo
            xieyireq.mob = BaseApplication.getUser(this@SplashActivity)!!.memberUser!!.listitem.mob
            WoDeMapper.GetAgreement(xieyireq, object : OkGoStringCallBack<GetAgreement>(
                this@SplashActivity,
                GetAgreement::class.java,
                false,
                true,
                false
            ) {
                override fun onSuccess2Bean(bean: GetAgreement) {
                }
            })

            displayVersion()
            dialog?.dismiss()

        }

    }


    /**
     * Sends the installed versionName from getVersionCode and branches on the server's needUpdate
     * string.
     */
    fun displayVersion() {
        var xieyireq = GetVersionInfoRequset()
        xieyireq.curVersion = getVersionCode()
        Log.e("asd", ("时间--" + System.currentTimeMillis()))

        WoDeMapper.GetVersionInfo(xieyireq,
            object : OkGoStringCallBack<GetVersionInfo>(
                this@SplashActivity,
                GetVersionInfo::class.java,
                false,
                true,
                false
            ) {
                override fun onSuccess2Bean(bean: GetVersionInfo) {

                    // "0" opens the main flow after 100 ms, "1" shows the forced-update dialog,
                    // "2" the optional one; any other value, including null, finishes the
                    // activity.
                    when (bean.needUpdate) {
                        "0" -> {
                            Handler().postDelayed(Runnable {
                                kotlin.run {
                                    gotoMain()
                                }
                            }, 100)

                        }
                        "1" -> {
                            showVersion(bean, true) // 1 强制升级 需要
                        }
                        "2" -> {
                            showVersion(bean)   //2 非强制升级 需要
                        }
                        else -> {
                            finish()
                        }

                    }
                }
            })
    }


    /**
     * Builds and shows the update dialog and stores it in the dialog field. isQiangZhi defaults to
     * false, giving the optional variant used for needUpdate "2".
     */
    fun showVersion(bean: GetVersionInfo, isQiangZhi: Boolean = false) {
        layInflater = LayoutInflater.from(this@SplashActivity)
        var view = layInflater.inflate(R.layout.version_dialog, null)
        var titleTV = view.findViewById<TextView>(R.id.titleTV)
        var descTV = view.findViewById<TextView>(R.id.tv2)
        var quxiaoBtn = view.findViewById<TextView>(R.id.quxiao_btn)
        var sureBtn = view.findViewById<TextView>(R.id.genxin_btn)
        var close = view.findViewById<ImageView>(R.id.dele_btn)
        // In the forced variant the close icon is hidden and the cancel button reads "退出" and
        // finishes the activity, so the user cannot reach gotoMain from this dialog.
        if (isQiangZhi) {
            quxiaoBtn.text = "退出"
            close.visibility = View.GONE
            titleTV.text = "您的版本已过期，最新版V" + bean.lastestVersion + "已上线"
        } else {
            titleTV.text = "最新版V" + bean.lastestVersion + "已上线"
        }
        descTV.text = bean.memo
        close.setOnClickListener { view ->
            gotoMain()
            dialog?.dismiss()
        }
        quxiaoBtn.setOnClickListener { view ->
            if (isQiangZhi) {
                finish()
            } else {
                gotoMain()
                dialog?.dismiss()
            }
        }
        // Only read and write storage are checked here, not the third permission that
        // verifyStoragePermissions also checks.
        sureBtn.setOnClickListener { view ->
            var permission = ActivityCompat.checkSelfPermission(
                this@SplashActivity,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            var permission2 = ActivityCompat.checkSelfPermission(
                this@SplashActivity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            // In-app download needs both permissions and needAuto other than "0"; for example
            // needAuto "0" always opens updtUrl in a browser and finishes the activity even with
            // permissions granted. In the download branch this dialog stays open.
            if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED && bean.needAuto != "0") {
                //有权限 自动更新
                SoftUpdate(this@SplashActivity).showDownloadDialog();
            } else {
                var intent = Intent();
                intent.setAction(Intent.ACTION_VIEW);
                var contentUrl = bean.updtUrl;//地址
                intent.setData(Uri.parse(contentUrl));
                startActivity(intent);
                dialog?.dismiss()
                finish()
            }
        }

        dialog = Dialog(this@SplashActivity, R.style.WaitDailogKongZhiTai)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(view)
        dialog!!.show()


    }


    /**
     * Refreshes the stored user by re-login with the saved userName; on success the new LoginBean
     * replaces the stored user before MyActivity opens.
     */
    fun gotoMain() {
        var apprel = ReLoginRequset()
        // The try also covers the !! chain, so a missing stored user skips the request and goes
        // straight to goMainActivity.
        try {
            apprel.username = BaseApplication.getUser(this@SplashActivity)!!.memberUser!!.listitem.userName
            UserMapper.ReLogin(
                apprel,
                object : OkGoStringCallBack<LoginBean>(
                    this@SplashActivity,
                    LoginBean::class.java,
                    false
                ) {
                    override fun onSuccess2Bean(bean: LoginBean) {
                        BaseApplication.setUser(this@SplashActivity, bean)
                        goMainActivity()
                    }

                    override fun onErrorMy(root: RootBean?) {
                        goMainActivity()
                    }
                })
        } catch (e: Exception) {
            goMainActivity()
        }
    }

    /**
     * Forwards the incoming "urlstr" extra to MyActivity, using "" when it is absent, then
     * finishes so back does not return to the splash screen.
     */
    fun goMainActivity() {
        var urlstr = ""
        if (intent.getStringExtra("urlstr") != null) {
            urlstr = intent.getStringExtra("urlstr")
        }
        var gotoIntent = Intent(this, MyActivity::class.java)
        gotoIntent.putExtra("urlstr", urlstr)
        startActivity(gotoIntent)
        finish()
    }

    /**
     * Returns the package's versionName despite the method name, e.g. "1.2.0"; if the lookup
     * throws, the trace is printed and "" is returned.
     */
    fun getVersionCode(): String {
        var packageManager = getPackageManager();
        var VersionCode = "";

        try {
            var packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            VersionCode = packageInfo.versionName.toString();

            Log.e("asd", ("版本号--" + packageInfo.versionName));

        } catch (e: Exception) {
            e.printStackTrace();
        }
        return VersionCode;
    }


    /**
     * Clears the location and address values held in BaseApplication whenever this activity is
     * destroyed, including after handing off to MyActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.lat = 0.0
        BaseApplication.lon = 0.0
        BaseApplication.address = ""
        BaseApplication.province = ""
        BaseApplication.city = ""
        BaseApplication.district = ""
    }

    fun initMap() {
    }

}

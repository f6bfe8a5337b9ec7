/*
 * Hosts a WebView page for buying membership, wiring it to native payment, printing, photo
 * picking, login and navigation. startAction configures the WebView, builds a request from intent
 * extras and the stored user, and loads whichever URL the server returns. The page then calls into
 * the jsToAndroid bridge: Alipay payments run on a worker thread and report back through mHandler,
 * and WeChat payments go through api, which startAction must create first. PDF printing and
 * sharing both use one fixed file under Download. Results from other screens (request codes 777,
 * 888 and 999) are pushed back into the page by loading javascript: URLs.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAgreement
import com.renmenix.huozhu.bean.GetUserActivityUrl
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetAgreementRequset
import com.renmenix.huozhu.requestbean.GetUserActivityUrlRequset
import com.renmenix.huozhu.requestbean.ReLoginRequset
import com.renmenix.huozhu.utils.AndroidBug5497Workaround
import com.renmenix.huozhu.utils.KeyBoardUtils
import com.renmenix.huozhu.utils.MyPrintPdfAdapter
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.curBuyVIPContext
import com.renmenix.huozhu.utils.curBuyVIPFrom
import com.renmenix.huozhu.utils.curIsWebBuyVIP
import com.renmenix.huozhu.utils.curWebView
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.newlogin
import com.renmenix.huozhu.utils.sharefile
import com.renmenix.huozhu.utils.userIsLogined
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.android.synthetic.main.activity_vipweb.*

import me.iwf.photopicker.PhotoPicker

import org.apache.commons.codec.binary.Base64

class VIPWebActivity : BaseActivity() {
    /**
     * Assigned only in startAction, so getWechatPayInfo throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    lateinit var api: IWXAPI
    /**
     * Set to 1 by buySussess once the page reports a purchase.
     */
    var  isbuy =0
    /**
     * Used to create and register api and as every PayReq.appId, so the appid argument the page
     * passes to getWechatPayInfo is not used.
     */
    val appIDWX = "YOUR_WECHAT_APP_ID"
    /**
     * Tags Alipay result messages so mHandler can pick them out from other messages.
     */
    val SDK_PAY_FLAG = 9999
    /**
     * Asks for camera and storage permissions under request code 111; the photo picker itself is
     * launched from the doSomeThings override.
     */
    fun getPicture() {
        getPermissions(111, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Decodes pdfstr from Base64 text into PDF bytes, writes them to Download/temp.pdf and starts
     * a print job on that path. Each call overwrites the file, and sharedzfile shares whatever
     * this method wrote last.
     */
    fun myDoPdfPrint(pdfstr: String) {
        var filePath=Environment.getExternalStorageDirectory().toString() + "/Download/temp.pdf"
        // without the storage permission (or the folder) the file can't be written: nothing to print
        try {
            var outputStream =
                FileOutputStream(File(filePath))
            outputStream.write(Base64.decodeBase64(pdfstr.toByteArray()))
            outputStream.close()
        } catch (e: IOException) {
            Toast.makeText(this, "PDF保存失败，无法打印", Toast.LENGTH_LONG).show()
            return
        }

        var printManager =
            (getSystemService("print") as PrintManager)
        val printAdapter =
            MyPrintPdfAdapter(
                filePath
            )
        printManager.print(
            "jobName",
            printAdapter,
            null
        )
    }

    /**
     * Ignores requestCode and always opens the picker for a single photo, with camera and no GIFs
     * or preview, under result code 233.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)

        PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(false)
            .setPreviewEnabled(false)
            .start(this, 233)
    }


    /**
     * Routes results from other screens back into the page, and only for RESULT_OK. Each extra is
     * unwrapped with !!, so a missing extra throws NullPointerException. For example, code 888
     * with diqu, sheng, shi and qu calls AppSelectAreaDone with those four values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            var work=data?.getStringExtra("work")!!
            AppSelectWorkDone(work)
        }
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            var diqu=data?.getStringExtra("diqu")!!
            var sheng=data?.getStringExtra("sheng")!!
            var shi=data?.getStringExtra("shi")!!
            var qu=data?.getStringExtra("qu")!!
            AppSelectAreaDone(diqu,sheng,shi,qu)
        }
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            var jsstr=data?.getStringExtra("jsstr")!!
            AppDoneWithResult(jsstr)
        }
    }

    /**
     * Reads the whole file into a buffer sized by available() and encodes it with Android's Base64
     * DEFAULT flag, which inserts line breaks. Returns null for an empty path or on an
     * IOException, and the stream is closed in finally in both cases.
     */
    fun imageToBase64(path: String): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var inputStream: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            inputStream = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(inputStream.available())
            //写入数组
            inputStream.read(data)
            //用默认的编码格式进行编码
            result = android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return result
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_vipweb

    }

    /**
     * Calls the page's LoginSuccess_HZ function, with each value wrapped as a single-quoted JS
     * string.
     */
    fun LoginSuccess(mob: String, memberno: String, uuid: String, logintoken: String) {
        webView.loadUrl(
            "javascript:LoginSuccess_HZ('" + mob + "','" + memberno + "','" + uuid + "','" + logintoken + "');"
        )
    }

    /**
     * Runs jsstr as a statement in the page; it is fed by request code 999 in onActivityResult.
     */
    fun AppDoneWithResult(jsstr: String) {
        webView.loadUrl(
            "javascript:" + jsstr + ";"
        )
    }
    fun AppSelectWorkDone(work: String) {
        webView.loadUrl(
            "javascript:AppSelectWorkDone('"+work+"');"
        )
    }
    fun AppSelectAreaDone(diqu1:String,sheng1:String,shi1:String,qu1: String) {
        webView.loadUrl(
            "javascript:AppSelectAreaDone('"+diqu1+"','"+sheng1+"','"+shi1+"','"+qu1+"');"
        )
    }

    /**
     * The WebView settings, bridge and clients are all set before the URL request is sent, so they
     * are in place when onSuccess2Bean loads the page asynchronously.
     */
    override fun startAction() {
        //android bug 修复键盘弹起挡住底部文本框
        AndroidBug5497Workaround.assistActivity(this)
        showLeftBackButton()
        // The toolbar is hidden, yet the title is still set from the "title" extra.
        toolbar.visibility = View.GONE
        setTitleCenter(intent.getStringExtra("title"))
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true//这是最关键、最核心的方法，可以让你的WebView支持JavaScript脚本
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        //这是给(SDK>=21 android 5.0版本)手机准备的
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources inside an HTTPS page.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Exposes the bridge to page JS as window.jsToAndroid; only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(jsToAndroid(), "jsToAndroid")
        webView.webChromeClient = WebChromeClient()
        // Downloads are not handled in the WebView; the URL is handed to another app through
        // ACTION_VIEW.
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?, userAgent: String?,
                contentDisposition: String?, mimetype: String?,
                contentLength: Long
            ) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                this@VIPWebActivity.startActivity(intent)
            }// url为下载地址
        }
        )

        webView.webViewClient = object : WebViewClient() {



            // tel: links open the dialer, links that openOutsideIfForeign accepts are left to it,
            // and anything else loads in the same view. Every branch returns true, so the WebView
            // never runs its own navigation.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url!=null && url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }else if (openOutsideIfForeign(view, url)) {
                    return true
                }else {
                    view?.loadUrl(url)
                }
                return true
            }
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }

        }
        // getUser is unwrapped with !! along the chain, so opening this screen with no stored user
        // throws.
        val getUserActivityUrlRequset: GetUserActivityUrlRequset = GetUserActivityUrlRequset()
        getUserActivityUrlRequset.memberno = BaseApplication.getUser(this@VIPWebActivity)!!.memberUser!!.listitem!!.memberNo.toString()
        getUserActivityUrlRequset.type = intent.getStringExtra("viptype")

        getUserActivityUrlRequset.curversion = StringUtils.getVerName(this@VIPWebActivity) // 当前版本号
        // These extras are optional; getStringExtra gives null for an absent key.
        try{
            getUserActivityUrlRequset.frompage = intent.getStringExtra("frompage") // 来自哪个页面
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.params = intent.getStringExtra("params")
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.infotype = intent.getStringExtra("infotype") // 导航标签
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.topinfono = intent.getStringExtra("topinfono")
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.dep = intent.getStringExtra("dep")
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.des = intent.getStringExtra("des")// 目的地
        }catch (e:Exception){
        }
        try{
            getUserActivityUrlRequset.cartype = intent.getStringExtra("cartype")// 车型
        }catch (e:Exception){
        }
        // An absent "mob" extra fails Kotlin's null check on the String type, and the catch turns
        // that into "". For example, with no extra, mob becomes "", so the stored user's mob is
        // used instead.
        var mob: String = try{intent.getStringExtra("mob")}catch (e:Exception){""}
        if (mob==""){
            mob = BaseApplication.getUser(this@VIPWebActivity)!!.memberUser!!.listitem!!.mob.toString()
        }
        getUserActivityUrlRequset.mob = mob

        Log.e("asd","----------getUserActivityUrlRequset:"+getUserActivityUrlRequset.infotype+getUserActivityUrlRequset.topinfono
                            +getUserActivityUrlRequset.dep+getUserActivityUrlRequset.des+getUserActivityUrlRequset.cartype)
        // On success the page is loaded from bean.url; there is no other loadUrl for the initial
        // page.
        WoDeMapper.ZhiBoJianUrl(getUserActivityUrlRequset, object :
            OkGoStringCallBack<GetUserActivityUrl>(this, GetUserActivityUrl::class.java, false) {
            override fun onSuccess2Bean(bean: GetUserActivityUrl) {
                Log.e("asd",bean.url!!)
                webView.loadUrl(bean.url)
            }
        })


        // Sets WXPayEntryActivity's shared resultCode to 100 before any WeChat payment starts from
        // this screen.
        WXPayEntryActivity.resultCode = 100
        api = WXAPIFactory.createWXAPI(this, appIDWX)
        api.registerApp(appIDWX)
    }
    var isfirst = 1;


    /**
     * WebView calls these methods on its own background thread rather than the UI thread, which is
     * why the methods that touch views or start UI wrap their work in runOnUiThread.
     */
    inner class jsToAndroid() {

        // js 调用 app 直接带参数 回到对应上个页面
        @JavascriptInterface
        fun BackAppWithResult(jsstr: String) {
            val intent = Intent()
            intent.putExtra("jsstr", jsstr)

            setResult(Activity.RESULT_OK, intent)
            finish()
            KeyBoardUtils.closeKeybord(closeed, this@VIPWebActivity);
        }

        @JavascriptInterface
        fun doPdfPrint(pdfstr:String){
            runOnUiThread(object : Runnable {
                override fun run() {
                    myDoPdfPrint(pdfstr)

                }

            })
        }

        @JavascriptInterface
        fun getAliPayInfo(orderinfo: String) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@VIPWebActivity)
                        var payinfo=orderinfo
                        try {
                            payinfo= orderinfo.replace("&amp;","&")
                        }catch (e1:Exception){

                        }

                        val result = alipay.payV2(payinfo, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }

            })

        }
        @JavascriptInterface
        fun getWechatPayInfo(partnerId: String, prepayId: String,packageValue:String,nonceStr:String,  timeStamp: String,sign:String,appid:String,out_trade_no:String) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    val req = PayReq()
                    req.appId = appIDWX
                    req.partnerId = partnerId
                    req.prepayId = prepayId
                    req.packageValue = packageValue
                    req.nonceStr = nonceStr
                    req.timeStamp = timeStamp
                    req.sign = sign
                    Log.e("asd",(appIDWX+"---"+partnerId +"---"+prepayId+"---"+packageValue+"---"+nonceStr+"---"+timeStamp+"---"+sign).toString())
                    Log.e("asd","" + api.sendReq(req).toString())
                }

            })
        }

        @JavascriptInterface
        fun buySussess(mob: String) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    isbuy = 1
                    if (!userIsLogined(this@VIPWebActivity)) {
                        val requset = ReLoginRequset()
                        try{
                            requset.username = mob
                            UserMapper.ReLogin(requset, object : OkGoStringCallBack<LoginBean>(this@VIPWebActivity, LoginBean::class.java, false) {
                                override fun onSuccess2Bean(bean: LoginBean) {
                                    BaseApplication.setUser(this@VIPWebActivity, bean)
                                }

                                override fun onErrorMy(root: RootBean?) {
                                }



                                override fun onFinish() {
                                }
                            })
                        }catch (e:Exception){

                        }

                    }
                }
            })
        }
        @JavascriptInterface
        fun buySussess2(mob: String) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    if (curIsWebBuyVIP == "1") {
                        var webview= (curBuyVIPContext as VIPWebActivity).findViewById(R.id.webView) as WebView?
                        if (webview!=null){
                            webview.loadUrl("javascript:document.location.href=document.location.href;")
                        }
                    }else if (curIsWebBuyVIP == "2") {
                        if (curBuyVIPFrom =="1"){
                            (curBuyVIPContext as JobXiangQingActivity).onRefresh()
                        }
                    }
                    this@VIPWebActivity.finish()
                }
            })
        }

        @JavascriptInterface
        fun goactivity(funcstr: String) {
            // Runs on the bridge thread, not the UI thread, and passes funcstr unchanged to
            // go2Activity2.
            go2Activity2(this@VIPWebActivity, funcstr)
        }

        @JavascriptInterface
        fun BackApp() {
            finish()
        }

        @JavascriptInterface
        fun LoginApp() {
            curWebView = webView
            var intent = Intent()
            intent.putExtra("typeno","5")
            newlogin(this@VIPWebActivity, intent)
        }

        @JavascriptInterface
        fun quit() {
            System.exit(0)
        }

        @JavascriptInterface
        fun agree() {
            val request = GetAgreementRequset()
            request.isAgree = "1"
            request.memberno =
                BaseApplication.getUser(this@VIPWebActivity)!!.memberUser!!.listitem!!.memberNo.toString()
            request.mob =
                BaseApplication.getUser(this@VIPWebActivity)!!.memberUser!!.listitem!!.mob.toString()
            WoDeMapper.GetAgreement(request, object :
                OkGoStringCallBack<GetAgreement>(this@VIPWebActivity, GetAgreement::class.java, false,true) {
                override fun onSuccess2Bean(bean: GetAgreement) {
                }
            })
            finish()
        }

        @JavascriptInterface
        fun uploadDZ() {
            getPicture();
        }
        @JavascriptInterface
        fun sharedzfile() {
            var filePath=Environment.getExternalStorageDirectory().toString() + "/Download/temp.pdf"
            if(File(filePath).exists()){
                sharefile(this@VIPWebActivity,filePath)
            }
        }
    }

    //支付宝回调处理
    val mHandler: Handler = object : Handler() {
        // The handler is built with the no-argument Handler constructor while the activity is
        // being created, so it binds to the main looper. That lets it show the Alipay result text
        // in a Toast.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg?.what) {
                SDK_PAY_FLAG -> try {
                var result=msg.obj.toString()
                    Toast.makeText(this@VIPWebActivity,result,Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}

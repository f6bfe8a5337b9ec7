/*
 * Gives every screen a shared shell. It reads an optional "params" extra, loads a common toolbar
 * layout, inflates the subclass layout into its root_view container and then calls startAction.
 * After that it reports the page visit through UserMapper.PageDot. The report is built from the
 * stored user, the class name, device details and the push registration id. Subclasses supply
 * setLayoutId and startAction, use the title and toolbar helpers, and get granted permission
 * requests through doSomeThings.
 */
package com.renmenix.huozhu.base

import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.jaeger.library.StatusBarUtil
import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.config.getTttoken
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.utils.KeyBoardUtils
import com.renmenix.huozhu.utils.PageDotCallback
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.getMAC
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

abstract class BaseActivity: AppCompatActivity() {

    var params:String=""
    var noticeId=""

    companion object {
        val hashMap:java.util.HashMap<String,Boolean>;
        init {
            hashMap=java.util.HashMap<String,Boolean>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or anything in this block throws, params keeps its empty
        // default, so the page report always sends a non-null string.
        try {

            val params = intent.getStringExtra("params")
            this.params=params
            if (this.params==null) this.params=""
        }catch (e:Exception){

        }
        // Order matters here. The base layout must exist before any findViewById, and initView
        // needs root_view. setActionBarNoTitle only has an effect after initToolBar installs the
        // toolbar, because supportActionBar is null before that.
        setContentView(R.layout.activity_base)
        StatusBarUtil.setTranslucentForImageView(this,null)
        setToolBar()
        initView()
        initToolBar()
        setActionBarNoTitle()
        // Runs once the views are ready; the report below reads title_text afterwards, so a title
        // set here through setTitleCenter is the one sent.
        startAction()

        // Report the page visit
        val context=this
        val pageNameCN=this.javaClass.simpleName
        val titles = findViewById<TextView>(R.id.title_text).text.toString()
        // Holds the lower-cased device manufacturer, or stays empty when the platform reports
        // none.
        var phonetype = ""

        val manufacturer = Build.MANUFACTURER
        if (manufacturer != null && manufacturer.length > 0) {
            phonetype = manufacturer.toLowerCase()
        }

        val requset=PageDotRequset()
        // Needs a user stored by BaseApplication; the !! throws if getUser returns null.
        requset.memberno=BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
        requset.mob=BaseApplication.getUser(context)!!.memberUser.listitem.mob
        requset.pageName="g"
        requset.pageNameCN=pageNameCN
        requset.params=params
        requset.uuid=getMAC(context)
        requset.version= StringUtils.getVerName(context)
        requset.jgregid= JPushInterface.getRegistrationID(context)
        requset.tttoken=getTttoken()
        requset.phonetype = phonetype
        UserMapper.PageDot(requset,PageDotCallback<RootBean>(context,context,RootBean::class.java,false,false));
    }




    abstract  fun startAction()

    fun getContext(): android.content.Context = this

    /**
     * Gives the subclass content layout; initView inflates it into root_view, filling both width
     * and height.
     */
    abstract fun setLayoutId():Int

    fun setToolBar(){
        findViewById<TextView>(R.id.title_text).setTextColor(resources.getColor(R.color.white))
    }



    private fun setActionBarNoTitle() {
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    private fun initView() {
        val inflate =
                LayoutInflater.from(this).inflate(setLayoutId(), null)
        val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<LinearLayout>(R.id.root_view).addView(inflate, layoutParams)
    }

    /**
     * Shows the left toolbar icon and makes it close the keyboard, using the view with id closeed,
     * before it finishes the activity.
     */
    fun showLeftBackButton() {
        findViewById<ImageView>(R.id.left_icon).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                KeyBoardUtils.closeKeybord(findViewById(R.id.closeed),this@BaseActivity)
                finish()
            }

        })
        findViewById<ImageView>(R.id.left_icon).setVisibility(View.VISIBLE)
    }

    /**
     * Called with the caller's requestCode once getPermissions is granted; the base version does
     * nothing, so subclasses override it to go on with the guarded action.
     */
    open fun doSomeThings(requestCode: Int) {

    }

    fun setTitleCenter(title: String) {
        // Adds a fixed prefix: setTitleCenter("X") shows "今日车源 - X".
        findViewById<TextView>(R.id.title_text).text="今日车源 - "+title
    }

    fun setRightIcon(icon: Int){
       findViewById<ImageView>(R.id.right_icon).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.right_icon).setImageResource(icon)
    }

    fun setRightText(text: String){
        findViewById<TextView>(R.id.right_text).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.right_text).text=text
    }



    /**
     * For example, getPermissions(2, a camera permission) calls doSomeThings(2) when it is
     * granted; if it is denied, a Snackbar names the refused permissions.
     */
    fun getPermissions(requestCode: Int, vararg permissions: String){
        AndPermission.with(this)
                .permission(*permissions)
                .onGranted(object :Action<List<String>>{
                    override fun onAction(permissions: List<String>) {
                        doSomeThings(requestCode)
                    }

                })
                .onDenied(object :Action<List<String>>{
                    override fun onAction(permissions: List<String>) {
                        val permissionNames = Permission.transformText(this@BaseActivity, permissions);
                        showPermissionsDialog(permissionNames.toString());
                    }
                }).start();
    }

    /**
     * Shows a long Snackbar anchored on the toolbar; its action opens the app's permission
     * settings so the user can grant what was refused.
     */
    private fun showPermissionsDialog(permissionNames: String) {
        Snackbar.make(findViewById(R.id.toolbar), "需要权限:" + permissionNames, Snackbar.LENGTH_LONG)
                .setAction("授权", object :View.OnClickListener{
                    override fun onClick(v: View) {
                        AndPermission.permissionSetting(this@BaseActivity).execute()
                    }

                }).show()
    }
}

/*
 * A settings screen built on BaseActivity: setLayoutId supplies the layout, and startAction sets
 * the title, back button and click handlers. The handlers open personal info, about, two info
 * pages keyed by fixed strings, a share action and logout. onResume reloads the user's avatar and
 * name each time the screen comes back to the foreground.
 */
package com.renmenix.huozhu.activity

import android.content.Intent

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetPersonalInfo
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetPersonalInfoRequset
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.loginOut
import com.renmenix.huozhu.utils.share
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun startAction() {
        setTitleCenter("设置")
        showLeftBackButton()
        gerenxinxi_btn.setOnClickListener {
            val intent = Intent(this, GeRenXinXiActivity::class.java)
            startActivity(intent)
        }
        guanyuwomen.setOnClickListener {
            val intent = Intent(this, GuanYuWoMenActivity::class.java)
            startActivity(intent)
        }
        yonghuxieyi.setOnClickListener {
            go2Activity2(this, "szt=infotype=300")
        }
        yinsitiaokuan.setOnClickListener {
            go2Activity2(this, "szt=infotype=301")
        }
        wodetuiguang_btn.setOnClickListener {
            share(this, "9", "1")
        }
        // loginOut runs before MyActivity opens with type "3", and finish drops this screen so
        // Back cannot return to it.
        tuichudenglu_btn.setOnClickListener {
            loginOut(this)
            val intent = Intent(this, MyActivity::class.java)
            intent.putExtra("type", "3")
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        // Fetching on every resume, rather than once in startAction, refreshes the header after
        // the user returns from the personal info screen.
        super.onResume()
        var request = GetPersonalInfoRequset()
        // This requires a stored user; if getUser returns null, !! throws here.
        request.memberNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        UserMapper.GetPersonalInfo(request, object :
            OkGoStringCallBack<GetPersonalInfo>(
                this@SettingActivity,
                GetPersonalInfo::class.java,
                openDialog = false
            ) {
            override fun onSuccess2Bean(bean: GetPersonalInfo) {
                img.setImageURI(bean.personalInfo.listitem.headsrc100)
                tv1.text=bean.personalInfo.listitem.userName
            }
        })
    }
}

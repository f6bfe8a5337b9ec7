/*
 * Shows the member's avatar and name from the personal-info request, and lets a tap on the avatar
 * row pick an image to upload as the new avatar. startAction sets up the picker and calls
 * getGeRenXinXi. The picker's reply comes back to onActivityResult under XUANZETUPIAN, which
 * passes the chosen Uri to shangChuanTouXiang. Both requests take mob and memberNo from
 * BaseApplication.getUser with onlyLogined false, so a logged-out user sends the guest record's
 * empty values rather than hitting null.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetPersonalInfo
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetPersonalNewInfoRequset
import com.renmenix.huozhu.requestbean.UploadMemberUserImgRequest
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * 个人信息：显示头像和姓名(GetPersonalNewInfo)，点头像一栏从系统相册选图上传为新头像(UploadMemberUserImg)。
 */
class GeRenXinXiActivity : BaseActivity() {

    /**
     * Request code shared by the picker launch in startAction and the check in onActivityResult,
     * so the result is matched to this launch.
     */
    val XUANZETUPIAN = 101

    override fun setLayoutId(): Int {
        return R.layout.activity_gerenxinxi
    }

    override fun startAction() {
        setTitleCenter("个人信息")
        showLeftBackButton()
        findViewById<View>(R.id.touxiang_btn).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, XUANZETUPIAN)
        }
        getGeRenXinXi()
    }

    fun getGeRenXinXi() {
        val request = GetPersonalNewInfoRequset()
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        request.MemberNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        UserMapper.GetPersonalNewInfo(request, object :
            OkGoStringCallBack<GetPersonalInfo>(this@GeRenXinXiActivity, GetPersonalInfo::class.java, false) {
            override fun onSuccess2Bean(bean: GetPersonalInfo) {
                // headsrc100 is a URL string, which Fresco's SimpleDraweeView loads itself.
                findViewById<SimpleDraweeView>(R.id.img).setImageURI(bean.personalInfo.listitem.headsrc100)
                findViewById<TextView>(R.id.tv1).text = bean.personalInfo.listitem.userName
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is null when the picker is cancelled; the ?. then leaves uri null, and the check
        // below skips the upload.
        val uri = data?.data
        // All three conditions must hold: a different request code, a result of RESULT_CANCELED,
        // or a missing Uri each skip the upload.
        if (requestCode == XUANZETUPIAN && resultCode == Activity.RESULT_OK && uri != null) {
            shangChuanTouXiang(uri)
        }
    }

    /**
     * 读出所选图片，Base64 后作为 ImgData 上传，成功后显示新头像。
     */
    fun shangChuanTouXiang(uri: Uri) {
        // Reads the whole image into memory at once; use closes the stream even when reading
        // throws.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val requset = UploadMemberUserImgRequest()
        requset.Type = "1"
        requset.Mob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        requset.Memberno = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so a 3-byte file
        // becomes 4 characters plus a line break in ImgData.
        requset.ImgData = Base64.encodeToString(bytes, Base64.DEFAULT)
        UserMapper.UploadMemberUserImg(requset, object :
            OkGoStringCallBack<RootBean>(this@GeRenXinXiActivity, RootBean::class.java) {
            override fun onSuccess2Bean(bean: RootBean) {
                // Shows the picked local Uri, so the new avatar appears without another
                // personal-info request.
                findViewById<SimpleDraweeView>(R.id.img).setImageURI(uri)
            }
        })
    }
}

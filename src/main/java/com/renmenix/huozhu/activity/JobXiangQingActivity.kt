/*
 * Shows the detail screen for one job posting, whose key arrives as the "infono" intent extra, and
 * lets the user add or remove that posting from their collection with the toolbar icon. onCreate
 * wires the icon, then calls getShouCangZhuangTai and onRefresh one after the other; neither waits
 * for the other's reply. onRefresh fills the text views from GetJobDetail, and its success
 * callback starts two more requests. zhangshi sets what tapping the image does and hands its reply
 * to BindMemoList, while GetGuideCommon reveals up to six guide links. Every request builder reads
 * the stored user through getUser with a non-null assertion, so a stored user is required whenever
 * a request is built.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.Html
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication.Companion.getUser
import com.renmenix.huozhu.bean.CheckViewInfoBean
import com.renmenix.huozhu.bean.GetCollectStatus
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.bean.GetJobDetail
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.CheckViewInfoRequset2
import com.renmenix.huozhu.requestbean.CollectAddOPWorkRequest
import com.renmenix.huozhu.requestbean.CollectCelOPWorkRequest
import com.renmenix.huozhu.requestbean.GetCollectStatusWorkRequest
import com.renmenix.huozhu.requestbean.GetGuideCommonRequset
import com.renmenix.huozhu.requestbean.GetJobDetailRequset
import com.renmenix.huozhu.utils.GotoSousuoVIP
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.newlogin
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_huo_mingxi.*

class JobXiangQingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    override fun setLayoutId(): Int = R.layout.activity_huo_mingxi

    override fun startAction() {
    }
    // Assigned only in the GetJobDetail success callback; reading it before the first successful
    // reply throws UninitializedPropertyAccessException.
    lateinit var data:GetJobDetail.CargoDetail.listitem
    override fun onLoadMore() {
    }
    // Collection state as the server reports it: "0" means not collected, and any other value is
    // treated as collected. It starts at "0", so a tap before getShouCangZhuangTai replies goes to
    // shoucang.
    var shoucangzhuangtai:String="0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLeftBackButton()
        setTitleCenter("加盟需求明细")
        right_icon.visibility=View.VISIBLE
        right_icon.setImageResource(R.mipmap.shoucan_default)
        // Which request a tap sends depends only on the cached state. The icon and state change
        // only in the success callbacks, so a failed request leaves the next tap sending the same
        // request again.
        right_icon.setOnClickListener {

            if(shoucangzhuangtai.equals("0")){
                //收藏
                shoucang()
            }else{
                //取消
                quxiaoshoucang()
            }
        }
        // Each of the two calls needs only the "infono" extra and the stored user, so their
        // replies may arrive in either order.
        getShouCangZhuangTai()
        onRefresh()
    }


    override fun onResume() {
        super.onResume()
    }


    // Overrides the refresh listener and is also called directly from onCreate. Each call builds a
    // fresh request from the intent extra, the stored user and getMAC.
    override fun onRefresh() {
        val requset = GetJobDetailRequset()
        requset.infoNo = intent.getStringExtra("infono")
        requset.usermob = getUser(this)!!.memberUser.listitem.mob
        requset.memberno=getUser(this)!!.memberUser.listitem.memberNo
        requset.uuid= getMAC(this)
        ZhaoHuoMapper.GetJobDetail(requset, object : OkGoStringCallBack<GetJobDetail>(this, GetJobDetail::class.java, false, true) {
            override fun onSuccess2Bean(bean: GetJobDetail) {
                data = bean.cargoDetail.listitem
                diqu1_tv.text=data.infoTitle
                // An empty string hides the row; anything else is rendered as HTML through
                // Html.fromHtml. The positon check below follows the same rule.
                if(data.area!="") {
                    t_area2.visibility = View.VISIBLE
                    t_area2.text=Html.fromHtml(data.area)
                }else{
                    t_area2.visibility=View.GONE
                }
                if(data.positon!="") {
                    t_work.visibility = View.VISIBLE
                    t_work.text=Html.fromHtml(data.positon)
                }else{
                    t_work.visibility=View.GONE
                }
                tv4.text=data.inptTime
                img.setImageURI(data.userImg)
                baizhu_tv.text=Html.fromHtml(data.infoContent)

                // Runs only after the detail reply has arrived, so the image listener and memo
                // rows are always set after the image URI.
                zhangshi(data)

                // The guide container stays hidden unless an item with orderByNo "1" arrives. For
                // example, a list holding only "2" and "5" makes ttt2 and ttt5 visible while
                // d_guide stays GONE.
                d_guide.visibility=View.GONE
                // Shadows the outer request. It is keyed by data.infoNo from the detail reply,
                // which is why it can only be sent from inside this callback. typeno is fixed and
                // the other filters are blank.
                val requset = GetGuideCommonRequset()
                requset.mob = getUser(getContext())!!.memberUser.listitem.mob
                requset.memberno = getUser(getContext())!!.memberUser.listitem.memberNo
                requset.typeno = "12"
                requset.dep=""
                requset.des=""
                requset.cartype=""
                requset.infono=data.infoNo
                UserMapper.GetGuideCommon(requset, object : OkGoStringCallBack<GetGuideCommon>(getContext(), GetGuideCommon::class.java, false) {
                    override fun onSuccess2Bean(bean: GetGuideCommon) {
                        // Each item is matched against the literal strings "1" to "6", and other
                        // values are ignored. If two items share a number, the later one
                        // overwrites the text and listener. This loop only ever makes views
                        // visible, so a link shown by an earlier refresh stays shown.
                        for (item in bean.guideList.listitem) {
                            if (item.orderByNo == "1") {
                                ttt1.visibility=View.VISIBLE
                                ttt1.text=Html.fromHtml(item.title)
                                ttt1.setOnClickListener {
                                    // item is a fresh val for each pass of the loop, so each
                                    // listener opens its own item's url.
                                    go2Activity2(getContext(), item.url)
                                }

                                d_guide.visibility=View.VISIBLE
                            }
                            if (item.orderByNo == "2") {
                                ttt2.visibility=View.VISIBLE
                                ttt2.text=Html.fromHtml(item.title)
                                ttt2.setOnClickListener {
                                    go2Activity2(getContext(), item.url)
                                }

                            }
                            if (item.orderByNo == "3") {
                                ttt3.visibility=View.VISIBLE
                                ttt3.text=Html.fromHtml(item.title)
                                ttt3.setOnClickListener {
                                    go2Activity2(getContext(), item.url)
                                }

                            }
                            if (item.orderByNo == "4") {
                                ttt4.visibility=View.VISIBLE
                                ttt4.text=Html.fromHtml(item.title)
                                ttt4.setOnClickListener {
                                    go2Activity2(getContext(), item.url)
                                }

                            }
                            if (item.orderByNo == "5") {
                                ttt5.visibility=View.VISIBLE
                                ttt5.text=Html.fromHtml(item.title)
                                ttt5.setOnClickListener {
                                    go2Activity2(getContext(), item.url)
                                }

                            }
                            if (item.orderByNo == "6") {
                                ttt6.visibility=View.VISIBLE
                                ttt6.text=Html.fromHtml(item.title)
                                ttt6.setOnClickListener {
                                    go2Activity2(getContext(), item.url)
                                }

                            }

                        }

                    }
                })
            }

        })
    }

    // Builds an Intent whose only extra is typeno "1" and passes it with this activity to
    // newlogin. zhangshi uses it as the image click action for return code "2".
    fun mylogin(){
        var mydata= Intent()
        mydata.putExtra("typeno","1")
        newlogin(this,mydata)
    }
    // Reads the saved collection state for this posting and syncs both the cached flag and the
    // icon.
    fun getShouCangZhuangTai(){
        var request= GetCollectStatusWorkRequest()
        request.CollectionKey=intent.getStringExtra("infono")
        request.usermob=getUser(this)!!.memberUser.listitem.mob
        request.MemberNo= getUser(this)!!.memberUser.listitem.memberNo
        UserMapper.GetCollectStatusWork(request,object : OkGoStringCallBack<GetCollectStatus>(this, GetCollectStatus::class.java, false, true) {
            override fun onSuccess2Bean(bean: GetCollectStatus) {
                // Stored verbatim. A value such as "1" shows the selected icon and makes the next
                // tap call quxiaoshoucang.
                shoucangzhuangtai=bean.collectStatus
                if("0".equals(bean.collectStatus)){
                    right_icon.setImageResource(R.mipmap.shoucan_default)
                }else{
                    right_icon.setImageResource(R.mipmap.shoucan_selcet)
                }
            }
        })
    }
    // Removes this posting from the collection with CollectType "1". The icon and flag are reset
    // only when the reply succeeds.
    fun quxiaoshoucang(){
        var request= CollectCelOPWorkRequest()
        request.CollectType="1"
        request.CollectionKey=intent.getStringExtra("infono")
        request.usermob=getUser(this)!!.memberUser.listitem.mob
        request.MemberNo= getUser(this)!!.memberUser.listitem.memberNo
        UserMapper.CollectCelOPWork(request,object : OkGoStringCallBack<RootBean>(this, RootBean::class.java, false, true) {
            override fun onSuccess2Bean(bean: RootBean) {
                right_icon.setImageResource(R.mipmap.shoucan_default)
                shoucangzhuangtai="0"
            }
        })
    }
    // Mirror of quxiaoshoucang with the add request. On success it sets the flag to "1", switches
    // the icon and shows a short toast.
    fun shoucang(){
        var request= CollectAddOPWorkRequest()
        request.CollectType="1"
        request.CollectionKey=intent.getStringExtra("infono")
        request.usermob=getUser(this)!!.memberUser.listitem.mob
        request.MemberNo= getUser(this)!!.memberUser.listitem.memberNo
        UserMapper.CollectAddOPWork(request,object : OkGoStringCallBack<RootBean>(this, RootBean::class.java, false, true) {
            override fun onSuccess2Bean(bean: RootBean) {
                right_icon.setImageResource(R.mipmap.shoucan_selcet)
                shoucangzhuangtai="1"
                Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show()
            }
        })
    }

    inner class jsToAndroid {
        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        fun goactivity(funcstr: String) {
            // The qualified this is needed because a plain this inside the inner class refers to
            // the jsToAndroid instance, not the activity.
            go2Activity2(this@JobXiangQingActivity,funcstr)
        }
    }

    // Branches on the returnCode string. "3" makes the image open GotoSousuoVIP for this posting,
    // "2" makes it call mylogin, and "1" only binds the memo rows. Any other code changes nothing.
    // The data argument is not read; the posting key comes from the intent.
    fun zhangshi(data:GetJobDetail.CargoDetail.listitem){
        var requset = CheckViewInfoRequset2()
        requset.memberno=getUser(this)!!.memberUser.listitem.memberNo
        requset.usermob=getUser(this)!!.memberUser.listitem.mob
        requset.typeno="1"
        requset.infono=intent.getStringExtra("infono")
        UserMapper.CheckViewInfo2(requset, object : OkGoStringCallBack<CheckViewInfoBean>(this, CheckViewInfoBean::class.java, false) {
            override fun onSuccess2Bean(bean: CheckViewInfoBean) {
                if(bean!!.returnCode.equals("3")){
                    img.setOnClickListener {
                        GotoSousuoVIP(getContext(),"1","","","",intent.getStringExtra("infono"),"","2","2","1")
                    }
                    BindMemoList(bean)
                } else if(bean!!.returnCode.equals("2")){
                    //未登录
                    img.setOnClickListener {
                        mylogin()
                    }
                    BindMemoList(bean)
                }else if(bean!!.returnCode.equals("1")){
                    BindMemoList(bean)
                }
            }
            // Empty override, so an error reply leaves the image listener and memo rows as they
            // were.
            override fun onErrorMy(bean: RootBean?) {
            }
        })
    }
    // Binds five memo slots: memoNew goes to tv1010, and memoNew2 to memoNew5 go to t_Memo2 to
    // t_Memo5. Each slot has its own url, size and four padding fields with the matching suffix.
    // An empty memo hides its view and skips all other fields of that slot.
    fun BindMemoList(bean: CheckViewInfoBean) {
        if (bean.memoNew != "") {
            tv1010.text = Html.fromHtml(bean.memoNew)
            // A click listener is attached only when a url is given. A listener set by an earlier
            // bind is not cleared when the url later comes back empty.
            if((bean.vipUrl!="")){
                tv1010.setOnClickListener {
                    go2Activity2(this,bean.vipUrl)
                }
            }
            if((bean.vipSize1!="")){
                // The TextView textSize setter takes scaled pixels, so a vipSize1 of "14" gives
                // 14sp text. The value must parse as a number, or toFloat throws
                // NumberFormatException.
                tv1010.textSize=bean.vipSize1.toFloat()
            }
            // Padding is in pixels and is not guarded like the size. All four fields must parse as
            // integers whenever memoNew is non-empty; "8" gives 8px, while "" or "8.5" throws
            // NumberFormatException.
            tv1010.setPadding(bean.paddingLeft1.toInt(),bean.paddingTop1.toInt(),bean.paddingRight1.toInt(),bean.paddingBottom1.toInt())
            tv1010.visibility = View.VISIBLE
        } else {
            // Hidden whenever memoNew is empty; the other fields of that slot are not read.
            tv1010.visibility = View.GONE
        }


        // Second slot; it follows the same rules as the first.
        if (bean.memoNew2 != "") {
            t_Memo2.text = Html.fromHtml(bean.memoNew2)
            if((bean.vipUrl2!="")){
                t_Memo2.setOnClickListener {
                    go2Activity2(this,bean.vipUrl2)
                }
            }
            if((bean.vipSize2!="")){
                t_Memo2.textSize=bean.vipSize2.toFloat()
            }
            t_Memo2.setPadding(bean.paddingLeft2.toInt(),bean.paddingTop2.toInt(),bean.paddingRight2.toInt(),bean.paddingBottom2.toInt())
            t_Memo2.visibility = View.VISIBLE
        } else {
            t_Memo2.visibility = View.GONE
        }


        // Third slot; it follows the same rules as the first.
        if (bean.memoNew3 != "") {
            t_Memo3.text = Html.fromHtml(bean.memoNew3)
            if((bean.vipUrl3!="")){
                t_Memo3.setOnClickListener {
                    go2Activity2(this,bean.vipUrl3)
                }
            }
            if((bean.vipSize3!="")){
                t_Memo3.textSize=bean.vipSize3.toFloat()
            }
            t_Memo3.setPadding(bean.paddingLeft3.toInt(),bean.paddingTop3.toInt(),bean.paddingRight3.toInt(),bean.paddingBottom3.toInt())
            t_Memo3.visibility = View.VISIBLE
        } else {
            t_Memo3.visibility = View.GONE
        }


        // Fourth slot; it follows the same rules as the first.
        if (bean.memoNew4 != "") {
            t_Memo4.text = Html.fromHtml(bean.memoNew4)
            if((bean.vipUrl4!="")){
                t_Memo4.setOnClickListener {
                    go2Activity2(this,bean.vipUrl4)
                }
            }
            if((bean.vipSize4!="")){
                t_Memo4.textSize=bean.vipSize4.toFloat()
            }
            t_Memo4.setPadding(bean.paddingLeft4.toInt(),bean.paddingTop4.toInt(),bean.paddingRight4.toInt(),bean.paddingBottom4.toInt())
            t_Memo4.visibility = View.VISIBLE
        } else {
            t_Memo4.visibility = View.GONE
        }


        // Fifth slot; it follows the same rules as the first, including the numeric padding
        // precondition.
        if (bean.memoNew5 != "") {
            t_Memo5.text = Html.fromHtml(bean.memoNew5)
            if((bean.vipUrl5!="")){
                t_Memo5.setOnClickListener {
                    go2Activity2(this,bean.vipUrl5)
                }
            }
            if((bean.vipSize5!="")){
                t_Memo5.textSize=bean.vipSize5.toFloat()
            }
            t_Memo5.setPadding(bean.paddingLeft5.toInt(),bean.paddingTop5.toInt(),bean.paddingRight5.toInt(),bean.paddingBottom5.toInt())
            t_Memo5.visibility = View.VISIBLE
        } else {
            t_Memo5.visibility = View.GONE
        }

    }
}

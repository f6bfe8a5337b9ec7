/*
 * Shows the detail page for one record whose key arrives as the "infono" Intent extra, plus a
 * "CurIndex" extra used only in the detail query. onCreate starts two independent requests:
 * getShouCangZhuangTai sets the top-right icon and the shared shoucangzhuangtai flag, and
 * onRefresh loads the record. onRefresh chains further work off the detail response: it stores the
 * record in data and fills the text rows. It then asks CheckViewInfoBaiYin which of three contact
 * modes applies to tv12 and the memo views, and asks GetGuideCommon which of six guide rows to
 * show. The right icon toggles between shoucang and quxiaoshoucang according to shoucangzhuangtai.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.Html
import android.view.View
import android.widget.Toast
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.CheckViewInfoBaiYinBean
import com.renmenix.huozhu.bean.GetCollectStatus
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.bean.GetSijiDetail
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.ZhaoCheMapper
import com.renmenix.huozhu.requestbean.CheckViewInfoBaiYinRequset
import com.renmenix.huozhu.requestbean.CollectAddOPRequest
import com.renmenix.huozhu.requestbean.GetCollectStatusRequest
import com.renmenix.huozhu.requestbean.GetGuideCommonRequset
import com.renmenix.huozhu.requestbean.GetSijiDetailRequset
import com.renmenix.huozhu.requestbean.LinkTransRequset
import com.renmenix.huozhu.utils.GotoSijiVIP
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.newlogin
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_siji_mingxi.*

class SijiXiangQingActivity : BaseActivity(),SwipeRefreshLayout.OnRefreshListener {


    // Holds the record from the latest detail response and is assigned only in onRefresh's success
    // callback, so reading it before the first response arrives throws
    // UninitializedPropertyAccessException. Click handlers read it at tap time, so they see the
    // most recent refresh.
    lateinit var data: GetSijiDetail.TransDetail.listitem
    // The views used below (tv11, t_Memo2, ttt1 and the rest) come from this layout through the
    // kotlinx synthetic import.
    override fun setLayoutId(): Int {

        return R.layout.activity_siji_mingxi
    }

    // Left empty; onCreate starts the initial requests instead.
    override fun startAction() {

    }


    // Adds nothing, so returning to this screen does not reload the record.
    override fun onResume() {
        super.onResume()


    }

    // Applies up to five memo slots from the view-info response. Slot n uses memoNew(n),
    // vipUrl(n), vipSize(n) and the four padding(n) fields; slot 1 is drawn in tv11 and slots 2 to
    // 5 in t_Memo2 to t_Memo5. An empty memo hides its view. Otherwise the text is parsed as HTML,
    // a non-empty URL adds a tap that opens it through go2Activity2, a non-empty size overrides
    // the text size, and padding is always applied. Example: memoNew2 = "<b>x</b>", vipUrl2 = ""
    // and vipSize2 = "14" give a visible bold t_Memo2 at size 14 with no tap handler added.
    fun BindMemoList(bean: CheckViewInfoBaiYinBean){

        // Captures the activity, because inside the anonymous listeners below this refers to the
        // listener, not the activity.
        val mycontext = this;
        // Only an exactly empty string hides the slot; a whitespace-only memo still shows it.
        if(bean.memoNew !="") {
            tv11.visibility = View.VISIBLE
            tv11.text = Html.fromHtml(bean.memoNew)

            if (bean.vipUrl != "") {
                tv11.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {

                        go2Activity2(mycontext, bean.vipUrl)
                    }
                })

            }

            if (bean.vipSize1 != "") {
                // The textSize setter takes scaled pixels (sp); vipSize1 must parse as a float or
                // toFloat throws NumberFormatException.
                tv11.textSize = (bean.vipSize1).toFloat()
            }
            // setPadding takes raw pixels, not dp, and each padding field must parse as an integer
            // or toInt throws NumberFormatException.
            tv11.setPadding(bean.paddingLeft1.toInt(), bean.paddingTop1.toInt(), bean.paddingRight1.toInt(), bean.paddingBottom1.toInt())
        }
        else {
            // GONE rather than INVISIBLE, so the hidden slot takes no space in the layout.
            tv11.visibility = View.GONE
        }

        // Slots 2 to 5 follow slot 1's rules, each with its own numbered fields.
        if(bean.memoNew2 !="") {
            t_Memo2.visibility = View.VISIBLE
            t_Memo2.text = Html.fromHtml(bean.memoNew2)
            if (bean.vipUrl2 != "") {
                t_Memo2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        go2Activity2(mycontext, bean.vipUrl2)
                    }
                })

            }

            if (bean.vipSize2 != "") {
                t_Memo2.textSize = (bean.vipSize2).toFloat()
            }
            t_Memo2.setPadding(bean.paddingLeft2.toInt(), bean.paddingTop2.toInt(), bean.paddingRight2.toInt(), bean.paddingBottom2.toInt())
        }
        else{
            t_Memo2.visibility = View.GONE
        }



        if(bean.memoNew3 !="") {
            t_Memo3.visibility = View.VISIBLE
            t_Memo3.text = Html.fromHtml(bean.memoNew3)
            if (bean.vipUrl3 != "") {
                t_Memo3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        go2Activity2(mycontext, bean.vipUrl3)
                    }
                })

            }

            if (bean.vipSize3 != "") {
                t_Memo3.textSize = (bean.vipSize3).toFloat()
            }
            t_Memo3.setPadding(bean.paddingLeft3.toInt(), bean.paddingTop3.toInt(), bean.paddingRight3.toInt(), bean.paddingBottom3.toInt())

        }
        else{
            t_Memo3.visibility = View.GONE
        }


        if(bean.memoNew4 !="") {
            t_Memo4.visibility = View.VISIBLE
            t_Memo4.text = Html.fromHtml(bean.memoNew4)
            if (bean.vipUrl4 != "") {
                t_Memo4.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        go2Activity2(mycontext, bean.vipUrl4)
                    }
                })

            }

            if (bean.vipSize4 != "") {
                t_Memo4.textSize = (bean.vipSize4).toFloat()
            }

            t_Memo4.setPadding(bean.paddingLeft4.toInt(), bean.paddingTop4.toInt(), bean.paddingRight4.toInt(), bean.paddingBottom4.toInt())
        }
        else{
            t_Memo4.visibility = View.GONE
        }


        if(bean.memoNew5 !="") {
            t_Memo5.visibility = View.VISIBLE
            t_Memo5.text = Html.fromHtml(bean.memoNew5)
            if (bean.vipUrl5 != "") {
                t_Memo5.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        go2Activity2(mycontext, bean.vipUrl5)
                    }
                })

            }

            if (bean.vipSize5 != "") {
                t_Memo5.textSize = (bean.vipSize5).toFloat()
            }
            t_Memo5.setPadding(bean.paddingLeft5.toInt(), bean.paddingTop5.toInt(), bean.paddingRight5.toInt(), bean.paddingBottom5.toInt())

        }
        else{
            t_Memo5.visibility = View.GONE
        }

    }
    // Loads the record named by the "infono" extra and rebuilds the screen from it; the same
    // method is the SwipeRefreshLayout callback. Each run reattaches listeners through
    // setOnClickListener, which replaces a view's previous listener instead of adding another. The
    // view-info and guide requests start only after the detail succeeds, because both need data.
    override fun onRefresh() {

        var request = GetSijiDetailRequset()
        // getStringExtra returns null when an extra is absent, and the request then carries null.
        request.infoNo = intent.getStringExtra("infono")
        request.curIndex = intent.getStringExtra("CurIndex")
        // A logged-in user is required here and at every later getUser call: !! throws
        // NullPointerException if getUser returns null.
        request.usermob = BaseApplication.getUser(this@SijiXiangQingActivity)!!.memberUser.listitem.mob
        request.memberno = BaseApplication.getUser(this@SijiXiangQingActivity)!!.memberUser.listitem.memberNo
        request.uuid = getMAC(this)

        // The response is parsed into GetSijiDetail, and everything else on the page depends on it
        // succeeding.
        ZhaoCheMapper.GetSijiDetail(request,object : OkGoStringCallBack<GetSijiDetail>(this@SijiXiangQingActivity,GetSijiDetail::class.java,false,true){
            override fun onSuccess2Bean(bean: GetSijiDetail) {

                // Assigned first so that the listeners and follow-up requests below can read it.
                data = bean.transDetail.listitem

                t_lineinfo.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        // The target string embeds data.id, which is read at tap time and
                        // therefore always names the record loaded last.
                        go2Activity2(context,
                            "szt="+"infotype=132&typeno=2&infono=${data.id}")
                    }

                })
                t_indexstr.text = Html.fromHtml(data.indexStr)
                t_linkman.text = Html.fromHtml(data.linkMan)
                t_inptman.text = Html.fromHtml(data.linkMan)
                t_inpttime.text = Html.fromHtml(data.inptTime)


                // Each optional row (area, goods type, car type, remark) hides its whole d_
                // container when the value is empty; otherwise only the t_ text is set.
                if (data.area == ""){
                    d_area.visibility = View.GONE
                }else{
                    t_area.text = Html.fromHtml(data.area)
                }

                if (data.goodsType == ""){
                    d_goodstype.visibility = View.GONE
                }else{
                    t_goodstype.text = Html.fromHtml(data.goodsType)
                }

                if (data.carType == ""){
                    d_cartype.visibility = View.GONE
                }else{
                    t_cartype.text = Html.fromHtml(data.carType)
                }

                if (data.remark == ""){
                    d_remark.visibility = View.GONE
                }else{
                    t_remark.text = Html.fromHtml(data.remark)
                }


                // Loads the header image from the URI string in data.headSrc.
                img.setImageURI(data.headSrc)


                // Keyed by the same "infono" extra with typeno "2"; the returnCode in the reply
                // decides how contact is offered.
                var request = CheckViewInfoBaiYinRequset()
                request.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
                request.usermob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
                request.typeno = "2"
                request.infono = intent.getStringExtra("infono")


                UserMapper.CheckViewInfoBaiYin(request,object : OkGoStringCallBack<CheckViewInfoBaiYinBean>(context,CheckViewInfoBaiYinBean::class.java,false,false){
                    // Failures are dropped silently, so tv12 keeps its current state and the memo
                    // views are not bound.
                    override fun onErrorMy(bean: RootBean?) {

                    }

                    override fun onSuccess2Bean(bean: CheckViewInfoBaiYinBean) {

                        // Three codes are handled: "3" routes taps on tv12 and img to GotoSijiVIP,
                        // "2" routes them to mylogin, and "1" turns tv12 into a dial button. Any
                        // other code changes nothing, because BindMemoList runs only inside these
                        // branches.
                        if(bean.returnCode == "3"){
                            tv12.text = "开通VIP会员，直接拨号联系司机"
                            tv12.setTextColor(resources.getColor(R.color.white))
                            tv12.setBackgroundColor(resources.getColor(R.color.title))
                            tv12.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(view: View?) {
                                   GotoSijiVIP(context)
                                }
                            })
                            img.setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    GotoSijiVIP(context)
                                }
                            })
                            BindMemoList(bean)

                        }
                        else if(bean.returnCode == "2"){
                            tv12.text = "登录后查看司机电话"
                            tv12.setTextColor(resources.getColor(R.color.white))
                            tv12.setBackgroundColor(resources.getColor(R.color.title))

                            img.setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    mylogin()
                                }
                            })
                            tv12.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(view: View?) {
                                    mylogin()
                                }
                            })
                            BindMemoList(bean)


                        }
                        else if(bean.returnCode == "1"){


                            tv12.text = "电话联系"

                            tv12.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(view: View?) {

                                    // ACTION_DIAL opens the dialer with data.mob already entered
                                    // and waits for the user to press call, so no call permission
                                    // is needed.
                                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.mob}"))
                                    startActivity(dialIntent)

                                    // After the dialer opens, the contact is reported through
                                    // LinkTrans for the same "infono" record; the response is
                                    // ignored.
                                    var request = LinkTransRequset()
                                    request.infono = intent.getStringExtra("infono")
                                    request.usermob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
                                    request.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
                                    request.uuid = getMAC(context)
                                    ZhaoCheMapper.LinkTrans(request, object : OkGoStringCallBack<GetSijiDetail>(context,GetSijiDetail::class.java,false,true){
                                        override fun onSuccess2Bean(bean: GetSijiDetail) {

                                        }
                                    })
                                }
                            })

                            BindMemoList(bean)

                        }

                    }
                })

                // All guide views are hidden before the request, so rows from an earlier refresh
                // do not remain when the new list is shorter; the callback shows only the rows
                // that come back.
                d_comguide.visibility = View.GONE
                ttt1.visibility = View.GONE
                ttt2.visibility = View.GONE
                ttt3.visibility = View.GONE
                ttt4.visibility = View.GONE
                ttt5.visibility = View.GONE
                ttt6.visibility = View.GONE

                // The guide lookup reuses the record's area, goods type and car type as dep, des
                // and cartype, together with its id.
                var guideRequest = GetGuideCommonRequset()
                guideRequest.mob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
                guideRequest.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
                guideRequest.typeno = "13"
                guideRequest.dep = data.area
                guideRequest.des = data.goodsType
                guideRequest.cartype = data.carType
                guideRequest.infono = data.id

                UserMapper.GetGuideCommon(guideRequest,object : OkGoStringCallBack<GetGuideCommon>(context,GetGuideCommon::class.java,false,false){
                    override fun onSuccess2Bean(bean: GetGuideCommon) {

                        // A null listitem leaves the whole guide block hidden; any item at all
                        // makes d_comguide visible.
                        if(bean.guideList.listitem!=null){
                            for (item in bean.guideList.listitem){
                                d_comguide.visibility = View.VISIBLE
                                // orderByNo picks the slot, with "1" to "6" mapping to ttt1 to
                                // ttt6; other values are ignored but still reveal the container.
                                // Example: items with orderByNo "2" and "7" show only ttt2 under a
                                // visible d_comguide. If two items share a number, the later item
                                // overwrites the text and the listener.
                                if(item.orderByNo=="1"){
                                    ttt1.visibility = View.VISIBLE
                                    ttt1.text = Html.fromHtml(item.title)
                                    ttt1.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            // Each loop pass captures its own item, so every row
                                            // opens its own url.
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }
                                if(item.orderByNo=="2"){
                                    ttt2.visibility = View.VISIBLE
                                    ttt2.text = Html.fromHtml(item.title)
                                    ttt2.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }
                                if(item.orderByNo=="3"){
                                    ttt3.visibility = View.VISIBLE
                                    ttt3.text = Html.fromHtml(item.title)
                                    ttt3.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }
                                if(item.orderByNo=="4"){
                                    ttt4.visibility = View.VISIBLE
                                    ttt4.text = Html.fromHtml(item.title)
                                    ttt4.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }
                                if(item.orderByNo=="5"){
                                    ttt5.visibility = View.VISIBLE
                                    ttt5.text = Html.fromHtml(item.title)
                                    ttt5.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }

                                if(item.orderByNo=="6"){
                                    ttt6.visibility = View.VISIBLE
                                    ttt6.text = Html.fromHtml(item.title)
                                    ttt6.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(view: View?) {
                                            go2Activity2(context,item.url)
                                        }
                                    })

                                }


                            }
                        }

                    }
                })

            }
        })

    }


    // Order: the back button and title come first, then the right icon and its toggle listener,
    // then the status and detail requests, which run concurrently.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showLeftBackButton()

        setTitleCenter("司机车源明细")
        // 收藏/取消收藏, as JobXiangQingActivity does
        setRightIcon(R.mipmap.shoucan_default)
        // The flag is read at tap time; until the status response arrives it is still "0", so a
        // tap in that window calls shoucang.
        right_icon.setOnClickListener { if (shoucangzhuangtai == "0") shoucang() else quxiaoshoucang() }
        getShouCangZhuangTai()

        onRefresh()
    }

    // Opens the login flow through newlogin, with typeno "10" in the extras.
    fun mylogin() {

        val intent = Intent()

        intent.putExtra("typeno", "10")

        newlogin(this@SijiXiangQingActivity, intent)
    }

    // Sends CollectAddOP with CollectType "2" for the "infono" record. Only on success does it
    // switch to the selected icon, set shoucangzhuangtai to "1" and show a toast, so a failed
    // request leaves the state unchanged.
    fun shoucang(){
        var request = CollectAddOPRequest()
        request.CollectType = "2"
        request.CollectionKey = intent.getStringExtra("infono")
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        request.MemberNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo

        UserMapper.CollectAddOP(request,object : OkGoStringCallBack<RootBean>(this@SijiXiangQingActivity,RootBean::class.java,false,true){

            override fun onSuccess2Bean(bean: RootBean) {
                right_icon.setImageResource(R.mipmap.shoucan_selcet)
                shoucangzhuangtai = "1"
                Toast.makeText(this@SijiXiangQingActivity,"关注成功",Toast.LENGTH_SHORT).show()
            }
        })

    }

    // Same request as shoucang but sent through CollectCelOP. On success it restores the default
    // icon and sets the flag to "0", without a toast.
    fun quxiaoshoucang(){
        var request = CollectAddOPRequest()
        request.CollectType = "2"
        request.CollectionKey = intent.getStringExtra("infono")
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        request.MemberNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo

        UserMapper.CollectCelOP(request,object : OkGoStringCallBack<RootBean>(this,RootBean::class.java,false,true){


            override fun onSuccess2Bean(bean: RootBean) {

                right_icon.setImageResource(R.mipmap.shoucan_default)
                shoucangzhuangtai = "0"

            }

        })

    }


    // Shared between the status fetch and the toggle callbacks. "0" makes the next tap call
    // shoucang, and any other value makes it call quxiaoshoucang.
    var shoucangzhuangtai = "0"

    // Fetches the collect status for the "infono" record and syncs both the flag and the icon.
    fun getShouCangZhuangTai(){



        var request = GetCollectStatusRequest()
        request.CollectionKey = intent.getStringExtra("infono")
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        request.MemberNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo

        UserMapper.GetCollectStatus(request,object : OkGoStringCallBack<GetCollectStatus>(this,GetCollectStatus::class.java,false,true){

            override fun onSuccess2Bean(bean: GetCollectStatus) {
                shoucangzhuangtai = bean.collectStatus

                // Only "0" shows the default icon; any other status shows the selected one, which
                // matches the listener's test.
                if("0" == (bean.collectStatus)){
                    right_icon.setImageResource(R.mipmap.shoucan_default)
                }
                else{
                    right_icon.setImageResource(R.mipmap.shoucan_selcet)
                }
            }

        })


    }

}

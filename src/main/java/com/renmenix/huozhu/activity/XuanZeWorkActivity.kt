/*
 * Lets the user pick entries from a server-supplied list and returns them to the calling activity
 * as one string in the "work" result extra. Two requests run from startAction: GetWork fills gl1
 * with labels capped by selectCount, and GetAreaHistory fills glgl1 with labels that pick only one
 * at a time. Both sets of labels go into the shared chexingList, so the selection cap, the
 * clearing and the confirm button all act on both grids. The confirm button joins every selected
 * label with "、", while the clear button returns an empty string.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayout
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAreaHistory
import com.renmenix.huozhu.bean.GetWork
import com.renmenix.huozhu.mapper.ZhaoCheMapper
import com.renmenix.huozhu.requestbean.GetAreaHistoryRequset
import com.renmenix.huozhu.requestbean.GetWorkRequest
import com.renmenix.huozhu.utils.KeyBoardUtils
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_xuanzework.*

class XuanZeWorkActivity : BaseActivity() {
    lateinit var inflater: LayoutInflater
    override fun setLayoutId(): Int { return R.layout.activity_xuanzework }
    // Upper bound on how many labels may be selected at once; it defaults to 1 when the caller
    // sends no "selectCount" extra.
    var selectCount = 1
    override fun startAction() {
        try {
            // The incoming "work" value is read before either request starts, so it is already set
            // when the GetWork callback compares it against each label.
            work = intent.getStringExtra("work")
        } catch (e: Exception) {
        }

        setTitleCenter("选择加盟需求")
        showLeftBackButton()
        selectCount = intent.getIntExtra("selectCount",1)
        inflater = LayoutInflater.from(this@XuanZeWorkActivity)
        ZhaoCheMapper.GetWork(GetWorkRequest(), object : OkGoStringCallBack<GetWork>(this@XuanZeWorkActivity, GetWork::class.java,false){
            override fun onSuccess2Bean(bean: GetWork) {
                t_desc.text = Html.fromHtml(bean.getDescStr())
                for (listitem in bean.getWork().getListitem()) {
                    val view = inflater.inflate(R.layout.text_item2, null)
                    // Both row and column specs carry weight 1f, and the width of 0 set below lets
                    // that weight share the grid width evenly among the columns.
                    val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED,1f),GridLayout.spec(GridLayout.UNDEFINED,1f))
                    layoutParams.width = 0
                    layoutParams.setMargins(8,8,8,8)
                    view.layoutParams = layoutParams
                    val textView = view.findViewById<TextView>(R.id.tv)
                    textView.setText(listitem.getShowName())
                    gl1.addView(view)
                    chexingList.add(textView)
                    textView.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(view: View) {
                            // Tapping a label that is already selected only deselects it, whatever
                            // selectCount is.
                            if (view.isSelected) {
                                view.setSelected(false)
                                return
                            }
                            // The count covers chexingList, so labels selected in the history grid
                            // also count toward selectCount. With selectCount 1 and one label
                            // already selected, all are cleared and the tapped one is selected, so
                            // it works as a single choice. With selectCount 3 and three selected,
                            // the tap is ignored.
                            val selected_btn = chexingList.filter { it.isSelected }
                            if (selected_btn.size == selectCount&&selectCount==1){
                                chexingList.forEach { it.isSelected = false }
                            }else if(selected_btn.size>=selectCount){
                                return
                            }
                            view.setSelected(true)

                        }
                    })
                    // Preselects only a label whose show name equals the incoming value exactly;
                    // otherwise nothing starts out selected.
                    if (work == listitem.getShowName()){
                        textView.setSelected(true)
                    }
                }
                KeyBoardUtils.closeKeybord(closeed, this@XuanZeWorkActivity)
            }
        })
        findViewById<TextView>(R.id.qingkong).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent()
                // An empty "work" value tells the caller that the choice was cleared.
                intent.putExtra("work", "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        findViewById<TextView>(R.id.sure_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                var text = "";
                // The text follows the order of chexingList, not the order of the taps. With "A"
                // and "B" selected the result is "A、B"; with nothing selected it is "".
                chexingList.filter { it.isSelected }.forEach {
                    if (text.isEmpty()) {
                        text = it.getText().toString()
                    } else {
                        text += "、" + it.getText().toString()
                    }
                }
                val intent = Intent()
                intent.putExtra("work", text)
                setResult(Activity.RESULT_OK, intent)
                finish()
                KeyBoardUtils.closeKeybord(closeed, this@XuanZeWorkActivity)
            }
        })
        val getAreaHistoryRequset = GetAreaHistoryRequset()
        // The request type defaults to "1" when the caller sends no "type" extra.
        if (intent.getStringExtra("type") == null) {
            getAreaHistoryRequset.TypeNo = "1"
        } else {
            getAreaHistoryRequset.TypeNo = intent.getStringExtra("type")
        }
        // The !! throws if BaseApplication has no stored user, so this screen needs a logged-in
        // member.
        getAreaHistoryRequset.usermob = BaseApplication.getUser(this@XuanZeWorkActivity)!!.getMemberUser().getListitem().getMob()
        getAreaHistoryRequset.memberNo = BaseApplication.getUser(this@XuanZeWorkActivity)!!.getMemberUser().getListitem().getMemberNo()
        ZhaoCheMapper.GetAreaHistory(getAreaHistoryRequset, object : OkGoStringCallBack<GetAreaHistory>(this@XuanZeWorkActivity, GetAreaHistory::class.java,false){
            override fun onSuccess2Bean(bean: GetAreaHistory) {
                bean.areaInfo?.listitem?.forEach {
                    val view = inflater.inflate(R.layout.text_item2, null)
                    val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED,1f),GridLayout.spec(GridLayout.UNDEFINED,1f))
                    layoutParams.width = 0
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.setMargins(8,8,8,8)
                    view.layoutParams = layoutParams
                    val textView = view.findViewById<TextView>(R.id.tv)
                    textView.setText(it.dep)
                    glgl1.addView(view)
                    chexingList.add(textView)
                    textView.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(view: View) {
                            // A history label works as a single choice. It clears every label in
                            // chexingList, including those in gl1, and does not check selectCount;
                            // tapping it again keeps it selected.
                            chexingList.forEach { it.isSelected = false }
                            view.setSelected(true)
                        }
                    })

                }
                // pad a short row with invisible cells so the visible items keep their column width
                try {
                    // One item gets two hidden fillers and two items get one, so the row always
                    // holds three cells. If areaInfo is null, this access throws and the empty
                    // catch swallows it.
                    if (bean.areaInfo.listitem.size === 1) {
                        val view1 = inflater.inflate(R.layout.text_item2, null)
                        val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED,1f),GridLayout.spec(GridLayout.UNDEFINED,1f))
                        layoutParams.width = 0
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(8,8,8,8)
                        view1.layoutParams = layoutParams
                        view1.visibility = View.INVISIBLE
                        glgl1.addView(view1)
                        val view2 = inflater.inflate(R.layout.text_item2, null)
                        val layoutParams2 = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED,1f),GridLayout.spec(GridLayout.UNDEFINED,1f))
                        layoutParams2.width = 0
                        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams2.setMargins(8,8,8,8)
                        view2.layoutParams = layoutParams2
                        view2.visibility = View.INVISIBLE
                        glgl1.addView(view2)
                    }
                    if (bean.areaInfo.listitem.size === 2) {
                        val view2 = inflater.inflate(R.layout.text_item2, null)
                        val layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED,1f),GridLayout.spec(GridLayout.UNDEFINED,1f))
                        layoutParams.width = 0
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(8,8,8,8)
                        view2.layoutParams = layoutParams
                        view2.visibility = View.INVISIBLE
                        glgl1.addView(view2)
                    }
                } catch (e1: Exception) {
                }

            }
        })

    }

    // Both callbacks append to this list, so its order, and with it the order of the confirmed
    // text, depends on which response arrives first.
    val chexingList = ArrayList<TextView>()
    // Holds the caller's previous value, or "" when the extra is missing, because the exception
    // from a null extra is swallowed above.
    var work = ""
    override fun onResume() {
        super.onResume()
        // Closes the keyboard again each time the screen comes back to the foreground, not only
        // after the work list loads.
        KeyBoardUtils.closeKeybord(closeed, this@XuanZeWorkActivity)
    }

}

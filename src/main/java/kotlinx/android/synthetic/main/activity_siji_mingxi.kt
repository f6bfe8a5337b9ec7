// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_siji_mingxi (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_siji_mingxi

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R

/**
 * Each getter calls findViewById on every access; because the property type is non-null, a missing
 * id throws instead of returning null, and a view of another class fails the cast.
 */
val Activity.tv11: TextView get() = findViewById(R.id.tv11)
/**
 * t_Memo2 to t_Memo5 share their R.id values with the same-named properties in
 * activity_huo_mingxi; only the import decides which file's property the compiler picks, not which
 * view is found.
 */
val Activity.t_Memo2: TextView get() = findViewById(R.id.t_Memo2)
val Activity.t_Memo3: TextView get() = findViewById(R.id.t_Memo3)
val Activity.t_Memo4: TextView get() = findViewById(R.id.t_Memo4)
val Activity.t_Memo5: TextView get() = findViewById(R.id.t_Memo5)
val Activity.t_lineinfo: TextView get() = findViewById(R.id.t_lineinfo)
val Activity.t_indexstr: TextView get() = findViewById(R.id.t_indexstr)
val Activity.t_linkman: TextView get() = findViewById(R.id.t_linkman)
val Activity.t_inptman: TextView get() = findViewById(R.id.t_inptman)
val Activity.t_inpttime: TextView get() = findViewById(R.id.t_inpttime)
val Activity.t_area: TextView get() = findViewById(R.id.t_area)
val Activity.t_goodstype: TextView get() = findViewById(R.id.t_goodstype)
val Activity.t_cartype: TextView get() = findViewById(R.id.t_cartype)
val Activity.t_remark: TextView get() = findViewById(R.id.t_remark)
/**
 * d_area through d_remark, and d_comguide, are typed LinearLayout rather than TextView; the layout
 * must declare them with that class or the first access fails.
 */
val Activity.d_area: LinearLayout get() = findViewById(R.id.d_area)
val Activity.d_goodstype: LinearLayout get() = findViewById(R.id.d_goodstype)
val Activity.d_cartype: LinearLayout get() = findViewById(R.id.d_cartype)
val Activity.d_remark: LinearLayout get() = findViewById(R.id.d_remark)
val Activity.img: SimpleDraweeView get() = findViewById(R.id.img)
val Activity.tv12: TextView get() = findViewById(R.id.tv12)
val Activity.d_comguide: LinearLayout get() = findViewById(R.id.d_comguide)
/**
 * ttt1 to ttt6 likewise reuse the ids of activity_huo_mingxi, so both files reach the same views
 * in whichever layout is shown.
 */
val Activity.ttt1: TextView get() = findViewById(R.id.ttt1)
val Activity.ttt2: TextView get() = findViewById(R.id.ttt2)
val Activity.ttt3: TextView get() = findViewById(R.id.ttt3)
val Activity.ttt4: TextView get() = findViewById(R.id.ttt4)
val Activity.ttt5: TextView get() = findViewById(R.id.ttt5)
val Activity.ttt6: TextView get() = findViewById(R.id.ttt6)

// ids of activity_base, which BaseActivity sets as the content view and fills with this layout
val Activity.right_icon: ImageView get() = findViewById(R.id.right_icon)

// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_huo_mingxi (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_huo_mingxi

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R

val Activity.diqu1_tv: TextView get() = findViewById(R.id.diqu1_tv)
val Activity.t_area2: TextView get() = findViewById(R.id.t_area2)
val Activity.t_work: TextView get() = findViewById(R.id.t_work)
val Activity.tv4: TextView get() = findViewById(R.id.tv4)
val Activity.img: SimpleDraweeView get() = findViewById(R.id.img)
val Activity.baizhu_tv: TextView get() = findViewById(R.id.baizhu_tv)
val Activity.d_guide: LinearLayout get() = findViewById(R.id.d_guide)
val Activity.ttt1: TextView get() = findViewById(R.id.ttt1)
val Activity.ttt2: TextView get() = findViewById(R.id.ttt2)
val Activity.ttt3: TextView get() = findViewById(R.id.ttt3)
val Activity.ttt4: TextView get() = findViewById(R.id.ttt4)
val Activity.ttt5: TextView get() = findViewById(R.id.ttt5)
val Activity.ttt6: TextView get() = findViewById(R.id.ttt6)
val Activity.tv1010: TextView get() = findViewById(R.id.tv1010)
val Activity.t_Memo2: TextView get() = findViewById(R.id.t_Memo2)
val Activity.t_Memo3: TextView get() = findViewById(R.id.t_Memo3)
val Activity.t_Memo4: TextView get() = findViewById(R.id.t_Memo4)
val Activity.t_Memo5: TextView get() = findViewById(R.id.t_Memo5)

// ids of activity_base, which BaseActivity sets as the content view and fills with this layout
val Activity.right_icon: ImageView get() = findViewById(R.id.right_icon)

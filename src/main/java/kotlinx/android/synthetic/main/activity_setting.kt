// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_setting (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R

/**
 * Typed as LinearLayout, so the cast fails on first access if the layout declares a different view
 * class under this id.
 */
val Activity.gerenxinxi_btn: LinearLayout get() = findViewById(R.id.gerenxinxi_btn)
val Activity.guanyuwomen: TextView get() = findViewById(R.id.guanyuwomen)
val Activity.yonghuxieyi: TextView get() = findViewById(R.id.yonghuxieyi)
val Activity.yinsitiaokuan: TextView get() = findViewById(R.id.yinsitiaokuan)
val Activity.wodetuiguang_btn: TextView get() = findViewById(R.id.wodetuiguang_btn)
val Activity.tuichudenglu_btn: TextView get() = findViewById(R.id.tuichudenglu_btn)
/**
 * R.id.img is one id shared with the img properties of other layouts; the type here must match the
 * view this layout declares under it.
 */
val Activity.img: SimpleDraweeView get() = findViewById(R.id.img)
val Activity.tv1: TextView get() = findViewById(R.id.tv1)

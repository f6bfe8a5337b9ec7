// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_login_second (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_login_second

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renmenix.huozhu.R

/**
 * Each getter runs findViewById on every access; because the property type is non-null, a missing
 * id throws instead of yielding null.
 */
val Activity.left_icon: ImageView get() = findViewById(R.id.left_icon)
val Activity.jjj: TextView get() = findViewById(R.id.jjj)
val Activity.img: SimpleDraweeView get() = findViewById(R.id.img)
val Activity.kefu: TextView get() = findViewById(R.id.kefu)
val Activity.yangzhengma_btn: TextView get() = findViewById(R.id.yangzhengma_btn)
/**
 * shoujihao uses the same R.id as the activity_login property of that name, so either import finds
 * the same view in the shown layout.
 */
val Activity.shoujihao: EditText get() = findViewById(R.id.shoujihao)
val Activity.wancheng_zhuce_btn: TextView get() = findViewById(R.id.wancheng_zhuce_btn)
val Activity.yangzhengma_ed: EditText get() = findViewById(R.id.yangzhengma_ed)

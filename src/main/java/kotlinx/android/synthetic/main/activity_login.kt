// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_login (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.renmenix.huozhu.R

val Activity.shoujihao: EditText get() = findViewById(R.id.shoujihao)
val Activity.mima_yanzhengma: EditText get() = findViewById(R.id.mima_yanzhengma)
val Activity.chk_login: CheckBox get() = findViewById(R.id.chk_login)
val Activity.biyan_yanzhenma: TextView get() = findViewById(R.id.biyan_yanzhenma)
val Activity.weixin_btn: TextView get() = findViewById(R.id.weixin_btn)
val Activity.qq_btn: TextView get() = findViewById(R.id.qq_btn)

// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout fragment_fabunew (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.fragment_fabunew

import android.support.v4.app.Fragment
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.renmenix.huozhu.R

val Fragment.left_icon: ImageView get() = view!!.findViewById(R.id.left_icon)
val Fragment.b_back: TextView get() = view!!.findViewById(R.id.b_back)
val Fragment.webView: WebView get() = view!!.findViewById(R.id.webView)

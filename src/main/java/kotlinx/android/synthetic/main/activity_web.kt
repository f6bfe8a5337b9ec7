// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_web (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.renmenix.huozhu.R

val Activity.webView: WebView get() = findViewById(R.id.webView)
val Activity.tijiao: TextView get() = findViewById(R.id.tijiao)
val Activity.left_icon2: ImageView get() = findViewById(R.id.left_icon2)

// ids of activity_base, which BaseActivity sets as the content view and fills with this layout
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

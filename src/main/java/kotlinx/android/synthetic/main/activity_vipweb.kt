// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_vipweb (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_vipweb

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import android.widget.EditText
import com.renmenix.huozhu.R

val Activity.webView: WebView get() = findViewById(R.id.webView)

// ids of activity_base, which BaseActivity sets as the content view and fills with this layout
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.closeed: EditText get() = findViewById(R.id.closeed)

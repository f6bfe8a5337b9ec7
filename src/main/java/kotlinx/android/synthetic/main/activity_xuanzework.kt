// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_xuanzework (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_xuanzework

import android.app.Activity
import android.support.v7.widget.GridLayout
import android.widget.EditText
import android.widget.TextView
import com.renmenix.huozhu.R

val Activity.t_desc: TextView get() = findViewById(R.id.t_desc)
val Activity.gl1: GridLayout get() = findViewById(R.id.gl1)
val Activity.glgl1: GridLayout get() = findViewById(R.id.glgl1)

// ids of activity_base, which BaseActivity sets as the content view and fills with this layout
val Activity.closeed: EditText get() = findViewById(R.id.closeed)

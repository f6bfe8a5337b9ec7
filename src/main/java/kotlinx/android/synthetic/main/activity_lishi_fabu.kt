// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_lishi_fabu (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_lishi_fabu

import android.app.Activity
import android.widget.TextView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.renmenix.huozhu.R

val Activity.tab1: TextView get() = findViewById(R.id.tab1)
val Activity.tab2: TextView get() = findViewById(R.id.tab2)
val Activity.tab3: TextView get() = findViewById(R.id.tab3)
val Activity.tab4: TextView get() = findViewById(R.id.tab4)
val Activity.recyclerView: EasyRecyclerView get() = findViewById(R.id.recyclerView)
val Activity.l_noinfo: TextView get() = findViewById(R.id.l_noinfo)

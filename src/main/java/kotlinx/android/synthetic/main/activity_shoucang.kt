// Hand-written stand-in for the kotlin-android-extensions synthetic properties of layout activity_shoucang (the plugin does not run in this build).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_shoucang

import android.app.Activity
import com.jude.easyrecyclerview.EasyRecyclerView
import com.renmenix.huozhu.R

val Activity.recyclerView: EasyRecyclerView get() = findViewById(R.id.recyclerView)

package com.renmenix.huozhu.siji

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renmenix.huozhu.waitFor
import org.robolectric.shadows.ShadowDialog

/** Test helpers: the views under a root, found as a user sees them. */
fun <T : View> under(v: View, cls: Class<T>): List<T> =
    (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { under(v.getChildAt(it), cls) } else emptyList()

/** The shown TextView under [v] whose text is [text], or null. */
fun find(v: View, text: String): TextView? = under(v, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }

/** The shown texts under [v]. */
fun shown(v: View): List<String> = under(v, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

fun recycler(v: View): RecyclerView = under(v, RecyclerView::class.java).first()

/** The shown texts of the list under [v] scrolled to its end, footers included. */
fun shownAtEnd(v: View): List<String> {
    val rv = recycler(v)
    rv.scrollToPosition(maxOf(0, (rv.adapter?.itemCount ?: 0) - 1))
    return shown(rv)
}

/** The first row of the list under [v], scrolled into view. */
fun firstRow(v: View): View {
    recycler(v).scrollToPosition(0)
    waitFor(30) { recycler(v).findViewHolderForAdapterPosition(0) != null }
    return recycler(v).findViewHolderForAdapterPosition(0)!!.itemView
}

fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

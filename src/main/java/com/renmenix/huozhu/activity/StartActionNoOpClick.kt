/*
 * A shared click listener whose onClick does nothing at all.
 */
package com.renmenix.huozhu.activity

import android.view.View

object StartActionNoOpClick : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

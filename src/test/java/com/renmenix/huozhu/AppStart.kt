/*
 * Runs the app in Robolectric from its launcher or link entry and follows each activity it starts.
 * start builds the first activity, then loops: it turns the main looper, takes the next activity
 * the shown one started and builds it, and stops after 25 quiet turns or 20 seconds. It then
 * prints the visible view tree and calls draw, which does nothing unless AppStartDrawn overrides
 * it.
 */
package com.renmenix.huozhu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renmenix.huozhu.activity.SchemeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches the app as Android would (SplashActivity, or SchemeActivity with the link in
 * the system property huozhu.link), runs it until the screen settles, prints the shown screen's texts
 * and, in [AppStartDrawn], saves a PNG of it. Not named like a test: `bash start.sh` runs it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
open class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "android.permission.CAMERA")
        val link = System.getProperty("huozhu.link", "")
        val first = if (link.isEmpty()) {
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        } else {
            Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        }
        var shown: Activity = first
        var quiet = 0
        val end = System.currentTimeMillis() + 20000
        // waitFor { true } returns after one looper step without sleeping, so a quiet turn costs
        // about 40 ms and 25 of them about one second; any newly started activity resets the
        // count.
        while (quiet < 25 && System.currentTimeMillis() < end) {
            waitFor { true }
            val next = shadowOf(shown).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                shown = Robolectric.buildActivity(cls, next).setup().get()
                quiet = 0
            } else {
                quiet++
                Thread.sleep(40)
            }
        }
        println("Shown: " + shown.javaClass.name)
        dump(shown.window.decorView, "")
        // draw comes last so the picture shows the same settled screen that the dump printed.
        draw(shown)
    }

    open fun draw(activity: Activity) {}

    private fun dump(v: View, indent: String) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // getResourceEntryName throws for ids that are not in the resources, such as generated
        // ones; those views print without a name.
        val id = if (v.id != View.NO_ID) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        println("$indent${v.javaClass.simpleName}$id$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}

/** The start where the machine can draw: the same, then a PNG of the screen under target/screenshots/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartDrawn : AppStart() {
    override fun draw(activity: Activity) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory; mkdirs creates target/screenshots if it
        // does not exist.
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
    }
}

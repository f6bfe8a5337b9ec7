/*
 * Tests backend web pages in VIPWebActivity and the two pay dialogs by calling their JavaScript
 * bridge methods directly, as a page's script would. vipPage opens a page through a home-page
 * command and waits for its first load. Results of native pickers come back as javascript: URLs
 * loaded into the same WebView, which the tests read back. Payment calls go through the Alipay and
 * WeChat SDKs, and are checked through toasts, log lines under the tag asd and
 * WXPayEntryActivity's static result code. PrintService shadows the print manager to capture the
 * PDF written for printing.
 */
package com.renmenix.huozhu.web

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.*
import android.print.*
import android.webkit.WebView
import com.renmenix.huozhu.*
import com.renmenix.huozhu.activity.*
import com.renmenix.huozhu.fragment.DialogFragment
import com.renmenix.huozhu.utils.jsToAndroid_Dialog
import com.renmenix.huozhu.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import java.io.File
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/** Backend pages in VIPWebActivity and the in-app pay dialog. */
@RunWith(AppTestRunner::class)
class VipWebTest {

    /** A backend page opened by a command of the home page. */
    private fun vipPage(cmd: String): VIPWebActivity {
        val act = main().get()
        act.homePage().goactivity(cmd)
        // Waits for the first load, so every test starts with lastLoadedUrl set.
        return started<VIPWebActivity>(act).also { vip -> waitFor { web(vip).lastLoadedUrl != null } }
    }

    private fun VIPWebActivity.page() = web(this).bridge() as VIPWebActivity.jsToAndroid

    /**
     * count is the number of toasts expected so far, so a second payment's toast is told apart
     * from the first.
     */
    private fun waitForAlipayToast(count: Int) {
        waitFor { ShadowToast.shownToastCount() >= count && ShadowToast.getTextOfLatestToast().contains("resultStatus=6001") }
    }

    @Test
    fun pageByTypeSendsItsExtrasAndGetsPickerResultsBack() {
        // The command's fields become query parameters of the line page, with infono as topinfono
        // and typeno as infotype.
        val vip = vipPage("szt=infotype=132&title=T&typeno=2&dep=A&des=B&cartype=C&infono=I9&frompage=F")
        val url = web(vip).lastLoadedUrl
        assertTrue(url, url.contains("/web/line?type=132&topinfono=I9&infotype=2&dep=A&des=B&cartype=C&frompage=F"))
        keepsOtherSitesOut(vip.findViewById(R.id.webView))
        // Runs a picker command, answers the activity it started for a result, and returns what
        // the page then loaded.
        fun result(cmd: String, data: Intent): String {
            vip.page().goactivity(cmd)
            shadowOf(vip).receiveResult(shadowOf(vip).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
            return web(vip).lastLoadedUrl
        }
        assertEquals("javascript:AppSelectWorkDone('W');", result("szt=infotype=39", Intent().putExtra("work", "W")))
        assertEquals("javascript:AppSelectAreaDone('D','S','C','Q');", result("szt=infotype=40",
            Intent().putExtra("diqu", "D").putExtra("sheng", "S").putExtra("shi", "C").putExtra("qu", "Q")))
        // With needresult=1, the returned jsstr is run as a script.
        assertEquals("javascript:done(1);", result("szt=infotype=302&needresult=1", Intent().putExtra("jsstr", "done(1)")))
    }

    @Test
    fun buyVipPaysThroughAlipayOrWechatAndReloadsTheOriginPage() {
        val origin = vipPage("szt=infotype=29")
        // isweb=1 opens the purchase as another web page on top of origin.
        origin.page().goactivity("szt=infotype=11&typeno=1&isweb=1")
        val buy = started<VIPWebActivity>(origin)
        buy.page().getAliPayInfo("app_id=1&amp;biz_content=x")
        waitForAlipayToast(1)
        buy.page().getWechatPayInfo("p1", "wx1", "Sign=WXPay", "n1", "1700000000", "s1", "wxappid", "T1")
        val logs = ShadowLog.getLogsForTag("asd").map { it.msg }
        // The logged line begins with YOUR_WECHAT_APP_ID, not the passed wxappid; the last line
        // logged is false.
        assertTrue(logs.contains("YOUR_WECHAT_APP_ID---p1---wx1---Sign=WXPay---n1---1700000000---s1"))
        assertEquals("false", logs.last())
        // buySussess2 reloads the origin page by reassigning its location and finishes the
        // purchase page.
        buy.page().buySussess2("")
        assertEquals("javascript:document.location.href=document.location.href;", web(origin).lastLoadedUrl)
        assertTrue(buy.isFinishing)
        // WeChat's answer to the payment (the user cancelled)
        val answer = Bundle().also { PayResp().apply { errCode = -2 }.toBundle(it) }
        // The extras form a WeChat callback: token, content, SDK version, package, and a checksum
        // the SDK computes over those three values.
        val wx = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "pay")
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a("pay", 1, "com.tencent.mm"))
        // resultCode is static and reads 100 before any answer arrives.
        assertEquals(100, WXPayEntryActivity.resultCode)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, wx).setup().get()
        assertEquals(-2, WXPayEntryActivity.resultCode)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun inAppPayDialogLoadsItsPagePaysRunsCommandsAndCancels() {
        val act = main().get()
        val fragment = DialogFragment()
        // commitNow creates the fragment's view right away, so loadUrl and the view lookups below
        // find it.
        act.supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment).commitNow()
        fragment.loadUrl("http://127.0.0.1/web/vip?type=5")
        assertEquals("http://127.0.0.1/web/vip?type=5", web(fragment.view).lastLoadedUrl)
        keepsOtherSitesOut(fragment.view!!.findViewById(R.id.webView))
        (web(fragment.view).bridge() as DialogFragment.jsToAndroid).getAliPayInfo("app_id=1")
        waitForAlipayToast(1)
        val dialog = Dialog(act)
        val webView = WebView(act)
        dialog.setContentView(webView)
        dialog.show()
        // The bridge is built over a dialog that is already shown, so cancel has something to
        // dismiss.
        val page = jsToAndroid_Dialog(act, webView, dialog)
        page.getAliPayInfo("app_id=2")
        waitForAlipayToast(2)
        page.goactivity("szt=infotype=37")
        assertEquals(SettingActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        page.cancel()
        waitFor { !dialog.isShowing }
    }

    /** The print service: takes the document of a print job. */
    @Implements(PrintManager::class)
    class PrintService {
        @Implementation
        fun print(name: String, document: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            val out = File.createTempFile("printed", ".pdf")
            document.onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE),
                CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {})
            printed = out.readBytes()
            return null
        }
        /**
         * Kept in the companion because Robolectric creates the shadow instances itself.
         */
        companion object { var printed: ByteArray? = null }
    }

    @Test
    @Config(shadows = [PrintService::class])
    fun pagePdfIsWrittenPrintedAndShared() {
        val vip = vipPage("szt=infotype=31")
        val pdf = "%PDF-1.4 invoice".toByteArray()
        // nowhere to write it (no storage permission or folder): nothing to print, and the user is told
        vip.page().doPdfPrint(org.apache.commons.codec.binary.Base64.encodeBase64String(pdf))
        // With no Download folder the write fails, nothing is printed, and a toast says so.
        assertEquals("PDF保存失败，无法打印", ShadowToast.getTextOfLatestToast())
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
        vip.page().doPdfPrint(org.apache.commons.codec.binary.Base64.encodeBase64String(pdf))
        // Once the folder exists, the same Base64 input is saved as Download/temp.pdf and those
        // bytes reach the print service.
        assertArrayEquals(pdf, File(Environment.getExternalStorageDirectory(), "Download/temp.pdf").readBytes())
        assertArrayEquals(pdf, PrintService.printed)
        vip.page().sharedzfile()
        // sharing sends the file to WeChat, seen by the Wechat log line.
        waitFor { ShadowLog.getLogsForTag("asd").any { it.msg == "Wechat" } }
    }

    @Test
    fun pagePhotoUploadAsksThePermissionsThenOpensThePicker() {
        val vip = vipPage("szt=infotype=31")
        val wanted = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Without the three permissions, the call opens the permission library's activity asking
        // for them.
        vip.page().uploadDZ()
        waitFor { shadowOf(vip).peekNextStartedActivity() != null }
        val ask = shadowOf(vip).nextStartedActivity
        assertEquals("com.yanzhenjie.permission.PermissionActivity", ask.component!!.className)
        assertArrayEquals(wanted, ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS"))
        shadowOf(vip).clearNextStartedActivities()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*wanted)
        // Once the permissions are granted, the same call opens the content picker for a result
        // with request code 233.
        vip.page().uploadDZ()
        waitFor { shadowOf(vip).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(vip).nextStartedActivityForResult
        assertEquals(233 to Intent.ACTION_GET_CONTENT, picker.requestCode to picker.intent.action)
    }
}

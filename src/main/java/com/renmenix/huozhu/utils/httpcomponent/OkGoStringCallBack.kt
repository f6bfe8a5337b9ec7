/*
 * Shows an optional wait dialog while an OkGo string request runs. It then pulls an escaped Root
 * block out of the body, decrypts it with JiaMi.DecryptDoNet and parses it twice with XStream:
 * first as RootBean to check the return code, then as the caller's type S. Subclasses get S
 * through onSuccess2Bean and may override onErrorMy, which by default toasts returnDesc. A failed
 * RootBean parse goes to onError, which logs and shows a generic toast, and onFinish dismisses the
 * dialog.
 */
package com.renmenix.huozhu.utils.httpcomponent

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.dissMissDialog
import com.renmenix.huozhu.utils.showWiteDialog

import java.util.regex.Pattern

/*
* 请求网络回调函数接收一个泛型S
* constructor：
* 1、context
* 2、S::class.java
* 3、boolean 是否打开dialog
* 4、boolean 是否忽略未知属性
* 5、boolean 解析失败时是否提示
* */
abstract class OkGoStringCallBack<S>(val context: Context, val clazz: Class<S>, val openDialog: Boolean = true, val isgore: Boolean = true, var showToast: Boolean = true) : StringCallback() {

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        // The dialog opens only when openDialog is true, but onFinish dismisses it either way.
        if (openDialog) {
            showWiteDialog(context)
        }
    }

    val rgex = "<string  xmlns=\"\">[\\s\\S]*</string >"
    val rgex2 = "&lt;Root&gt;[\\s\\S]*&lt;/Root&gt;"
    val rgex3 = "<Root xmlns=\"\">[\\s\\S]*</Root>"
    override fun onSuccess(response: Response<String>?) {
        if (response == null) {
            this.onError(null)
        } else {
            val body = response.body()
            // Only the first escaped Root span is used; with no match, an empty string goes on to
            // decryption.
            val subUtilSimple = getSubUtilSimple(body, rgex2)
            // The escaped tags are stripped before decrypting, and the plain text is rewrapped in
            // a real Root element so XStream can read it.
            val xml = "<Root>" + JiaMi.DecryptDoNet(subUtilSimple.replace("&lt;Root&gt;", "").replace("&lt;/Root&gt;",""), "CHANGEME") + "</Root>"
            try {
                val root = xmlUtil(xml, RootBean::class.java,true) as RootBean
                // Return code "0" or "-1" is rejected; any other code, null included, goes on to
                // parse as S.
                if (checkBean2(root)) {
                    try {
                        // If parsing as S fails, the error goes to onErrorMy(root) rather than
                        // onError.
                        val bean = xmlUtil(xml, clazz, isgore)
                        onSuccess2Bean(bean)
                    } catch (e: Exception) {
                        Log.e("asd", Log.getStackTraceString(e))
                        if (showToast) {
                            Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
                        }
                        onErrorMy(root)
                    }
                } else {
                    onErrorMy(root)
                }
            } catch (e: Exception) {
                response.exception = e
                this.onError(response)
            }

        }
    }

    open fun onErrorMy(root: RootBean? = null) {
        if (root != null) {
            Toast.makeText(context, root.returnDesc, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFinish() {
        super.onFinish()
        dissMissDialog()
    }

    abstract fun onSuccess2Bean(bean: S)

    override fun onError(response: Response<String>?) {
        super.onError(response)
        if (response == null) {
            Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
        } else {
            Log.e("asd", Log.getStackTraceString(response.exception))
            Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show()
        }
    }

    fun checkBean(root: RootBean): Boolean {
        if ("1" == root.returnCode) {
            return true
        }
        return false
    }

    fun checkBean2(root: RootBean): Boolean {
        if ("0" == root.returnCode || "-1" == root.returnCode) {
            return false
        }
        return true
    }


    /**
     * Returns group 0, the whole first match, or "" when nothing matches; the pattern is compiled
     * on every call.
     */
    fun getSubUtilSimple(soap: String, rgex: String): String {
        val pattern = Pattern.compile(rgex)// 匹配的模式
        val m = pattern.matcher(soap)
        return if (m.find()) {
            m.group(0)
        } else {
            ""
        }
    }
}

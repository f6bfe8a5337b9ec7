/*
 * Sets up OkGo's shared OkHttp client when the process starts, and keeps the logged-in member as
 * XStream XML in the "user" preferences. getUser parses that XML back into a LoginBean through
 * xmlUtil, or falls back to the guest record. setUser writes the XML or removes it. lat, lon and
 * the address fields are process-wide values that start at 0.0 and "" and are not stored here.
 */
package com.renmenix.huozhu.base

import android.app.Application
import android.content.Context
import com.lzy.okgo.OkGo
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.utils.httpcomponent.xmlUtil
import com.thoughtworks.xstream.XStream
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val builder = OkHttpClient.Builder()
        // 系统属性 huozhu.server（如 http://127.0.0.1:18670）把所有请求指向这台机器上的服务
        val server = System.getProperty("huozhu.server")
        // When the property is unset or empty, no interceptor is added and requests keep the URLs
        // they were built with.
        if (!server.isNullOrEmpty()) {
            // HttpUrl.get throws IllegalArgumentException at startup if the property is not an
            // http or https URL.
            val target = HttpUrl.get(server)
            // Only the scheme, host and port are replaced; the path and query of each request are
            // kept, so a request for /x goes to /x on the target.
            builder.addInterceptor { chain ->
                val url = chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        // Runs in Application.onCreate, before any activity, so the client is in place before the
        // first OkGo request.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build())
    }

    companion object {
        private const val SP_NAME = "user"
        private const val SP_KEY = "loginbean"
        // 未登录时的游客：各字段为空
        private const val GUEST =
            "<Root><MemberUser><listitem><memberNo></memberNo><mob></mob><userName></userName></listitem></MemberUser></Root>"

        var lat: Double = 0.0
        var lon: Double = 0.0
        var address: String = ""
        var province: String = ""
        var city: String = ""
        var district: String = ""

        /** 未登录时 onlyLogined 为 false 返回游客，为 true 返回 null */
        fun getUser(context: Context, onlyLogined: Boolean = false): LoginBean? {
            val xml = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(SP_KEY, null)
            if (xml == null) {
                return if (onlyLogined) null else xmlUtil(GUEST, LoginBean::class.java, true)
            }
            return xmlUtil(xml, LoginBean::class.java, true)
        }

        fun setUser(context: Context, bean: LoginBean?) {
            val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            if (bean == null) {
                sp.remove(SP_KEY)
            } else {
                val stream = XStream()
                stream.processAnnotations(LoginBean::class.java)
                // processAnnotations makes the stored XML use LoginBean's XStream aliases.
                sp.putString(SP_KEY, stream.toXML(bean))
            }
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so an immediate getUser already sees the change.
            sp.apply()
        }
    }
}

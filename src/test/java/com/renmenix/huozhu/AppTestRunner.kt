package com.renmenix.huozhu

import android.os.Looper
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetMobLoginCodeRequset
import com.renmenix.huozhu.requestbean.LoginMobCodeRequest
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** Robolectric's runner, with the backend replacement started before the app is created. */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        TestServer.server
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver")
            .doNotAcquireClass(TestServer::class.java.name)
            .build()
}

/** Runs the main looper (its clock 20 ms a turn) until [done] holds, while OkHttp's threads answer. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}

/** Logs [mob] in through the app's own SMS-code ops (the code read from the server) and stores the user. */
fun login(mob: String): LoginBean {
    val ctx = RuntimeEnvironment.getApplication()
    var sent = false
    UserMapper.GetMobLoginCode(GetMobLoginCodeRequset(mob),
        object : OkGoStringCallBack<RootBean>(ctx, RootBean::class.java, false) {
            override fun onSuccess2Bean(bean: RootBean) { sent = true }
        })
    waitFor { sent }
    var user: LoginBean? = null
    UserMapper.Login_MobCode(LoginMobCodeRequest(mob, TestServer.server.lastCode(mob)),
        object : OkGoStringCallBack<LoginBean>(ctx, LoginBean::class.java, false) {
            override fun onSuccess2Bean(bean: LoginBean) { user = bean }
        })
    waitFor { user != null }
    BaseApplication.setUser(ctx, user)
    return user!!
}

/*
 * Each mapper test builds a request, hands a mapper an OkGoStringCallBack subclass that stores the
 * result in a local, and lets waitFor turn the main looper until that local is set; the assertions
 * then read it.
 */
package com.renmenix.huozhu

import com.renmenix.huozhu.bean.GetVersionInfo
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetVersionInfoRequset
import com.renmenix.huozhu.requestbean.LoginMobCodeRequest
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The cipher, and a mapper call through the OkGo replacement to the backend replacement and back. */
@RunWith(AppTestRunner::class)
class TransportTest {
    /**
     * Declared as a getter, so each use asks Robolectric for the current test's application.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun jiaMiMatchesTheServersCipherAndRoundTrips() {
        // The fixed expected strings pin the cipher to the server's output, so any change to key
        // handling or padding breaks these checks.
        assertEquals("kO2thi32PKM=", JiaMi.EncryptAsDoNet("", "CHANGEME"))
        assertEquals("VEDBgJTTeHqpyF7LWHQPow==", JiaMi.EncryptAsDoNet("13800000000", "ENCRYPT_KEY"))
        val plain = "<ReturnCode>1</ReturnCode><ReturnDesc>成功</ReturnDesc>"
        assertEquals(plain, JiaMi.DecryptDoNet(JiaMi.EncryptAsDoNet(plain, "CHANGEME"), "CHANGEME"))
        // Invalid Base64 makes DecryptDoNet return an empty string rather than throw.
        assertEquals("", JiaMi.DecryptDoNet("not base64!", "CHANGEME"))
    }

    @Test
    fun getVersionInfoReachesTheServerAndParsesIntoItsBean() {
        var bean: GetVersionInfo? = null
        val request = GetVersionInfoRequset()
        request.curVersion = "1.0.0"
        WoDeMapper.GetVersionInfo(request, object : OkGoStringCallBack<GetVersionInfo>(ctx, GetVersionInfo::class.java, false) {
            override fun onSuccess2Bean(b: GetVersionInfo) { bean = b }
        })
        waitFor { bean != null }
        assertEquals("0", bean!!.needUpdate)
    }

    @Test
    fun aFailureCodeReachesOnErrorMyWithItsDescription() {
        var error: RootBean? = null
        var ok: LoginBean? = null
        // This code is expected to fail at the server; onErrorMy receives the parsed root bean,
        // and onSuccess2Bean must not run.
        UserMapper.Login_MobCode(LoginMobCodeRequest("13700000001", "000000"),
            object : OkGoStringCallBack<LoginBean>(ctx, LoginBean::class.java, false) {
                override fun onSuccess2Bean(bean: LoginBean) { ok = bean }
                override fun onErrorMy(root: RootBean?) { error = root }
            })
        // Waiting on either local means a wrong success ends the wait at once instead of hanging
        // until the timeout.
        waitFor { error != null || ok != null }
        assertNull(ok)
        assertEquals("0", error!!.returnCode)
        assertEquals(true, error!!.returnDesc.isNotEmpty())
    }
}

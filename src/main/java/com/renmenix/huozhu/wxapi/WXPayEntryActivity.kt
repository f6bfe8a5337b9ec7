/*
 * Receives the WeChat pay result. Each intent, whether at creation or on reuse, goes to the
 * IWXAPI, which calls onResp. The error code is stored in the static resultCode, where it can be
 * read after this activity finishes.
 */
package com.renmenix.huozhu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果回调。发起支付前调用方把 resultCode 置为 100，这里存下微信返回的 errCode
 * (0 成功，-1 错误，-2 用户取消)后关闭。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        var resultCode: Int = 100
    }

    val appIDWX = "YOUR_WECHAT_APP_ID"
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, appIDWX)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled, since the activity is
        // reused rather than recreated.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        resultCode = resp.errCode
        finish()
    }
}

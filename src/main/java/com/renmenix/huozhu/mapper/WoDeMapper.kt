/*
 * Sends account and app-status requests to one XML web service, each through the same three steps.
 * A caller fills a request bean and passes it with an OkGo callback. The method overwrites each
 * listed field of that bean with its JiaMi.EncryptAsDoNet form under the shared JIAMIKEY,
 * serializes the bean with getXmlStr using the bean's own class, and posts that XML to the service
 * URL, naming the operation in the op query parameter. The call returns once the request is
 * started, and the response text or error reaches only the callback.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.GetAgreementRequset
import com.renmenix.huozhu.requestbean.GetNeedNotifyRequset
import com.renmenix.huozhu.requestbean.GetUpdtGuideRequset
import com.renmenix.huozhu.requestbean.GetUserActivityUrlRequset
import com.renmenix.huozhu.requestbean.GetVersionInfoRequset
import com.renmenix.huozhu.requestbean.UpdtNotifyStateRequset
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr
import okhttp3.MediaType

/**
 * A singleton with no mutable state, so its methods need no setup or call order; they differ only
 * in bean type, the fields encrypted and the op value.
 */
object WoDeMapper {
    // Key used to encrypt every request field before sending
    private const val JIAMIKEY = "PLACEHOLDER_KEY"

    //获取消息通知状态
    fun GetNeedNotify(bean: GetNeedNotifyRequset, callback: Callback<String>) {
        // The bean is changed in place: after the call these fields hold ciphertext, so passing
        // the same bean again would encrypt already-encrypted values a second time.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // Encryption must finish before getXmlStr runs, because the XML is built from the bean's
        // current field values; building the body earlier would send the plain values.
        // execute(callback) runs the request asynchronously and delivers the String body or the
        // failure to callback.
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=GetNeedNotify")
            .upString(
                getXmlStr(
                    bean,
                    GetNeedNotifyRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }

    //消息通知状态修改接口
    fun UpdtNotifyState(bean: UpdtNotifyStateRequset, callback: Callback<String>) {
        // Besides the five fields shared with GetNeedNotify, msgid and optype are encrypted too,
        // seven in all; a field not listed here keeps whatever value the caller set.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.msgid = JiaMi.EncryptAsDoNet(bean.msgid, JIAMIKEY)
        bean.optype = JiaMi.EncryptAsDoNet(bean.optype, JIAMIKEY)
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=UpdtNotifyState")
            .upString(
                getXmlStr(
                    bean,
                    UpdtNotifyStateRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }

    //获取系统推荐进行信息升级地址接口
    @Throws(Exception::class)
    fun GetUpdtGuide(bean: GetUpdtGuideRequset, callback: Callback<String>) {
        // Eight fields are encrypted here, among them versionno, memberno and usermob; the @Throws
        // annotation only declares Exception for Java callers and adds no handling of its own.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.versionno = JiaMi.EncryptAsDoNet(bean.versionno, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=GetUpdtGuide")
            .upString(
                getXmlStr(
                    bean,
                    GetUpdtGuideRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }

    //检查是否有新版本的接口
    fun GetVersionInfo(bean: GetVersionInfoRequset, callback: Callback<String>) {
        // curVersion has a capital V here, matching GetVersionInfoRequset, while ZhiBoJianUrl
        // encrypts curversion on its own bean type.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.curVersion = JiaMi.EncryptAsDoNet(bean.curVersion, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=GetVersionInfo")
            .upString(
                getXmlStr(
                    bean,
                    GetVersionInfoRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }

    //保存、获取用户的协议接口
    fun GetAgreement(bean: GetAgreementRequset, callback: Callback<String>) {
        // Eight fields are encrypted, isAgree among them, so the agreement flag travels in
        // encrypted form like the identifiers rather than as a plain value in the XML.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.isAgree = JiaMi.EncryptAsDoNet(bean.isAgree, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, JIAMIKEY)
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=GetAgreement")
            .upString(
                getXmlStr(
                    bean,
                    GetAgreementRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }

    //直播间接口
    fun ZhiBoJianUrl(bean: GetUserActivityUrlRequset, callback: Callback<String>) {
        // Sixteen fields are encrypted, the most of any method here; the request goes to the
        // GetUserActivityUrl operation, so the op value, not this method's name, is what the
        // service receives.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, JIAMIKEY)
        bean.type = JiaMi.EncryptAsDoNet(bean.type, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.topinfono = JiaMi.EncryptAsDoNet(bean.topinfono, JIAMIKEY)
        bean.infotype = JiaMi.EncryptAsDoNet(bean.infotype, JIAMIKEY)
        bean.dep = JiaMi.EncryptAsDoNet(bean.dep, JIAMIKEY)
        bean.des = JiaMi.EncryptAsDoNet(bean.des, JIAMIKEY)
        bean.cartype = JiaMi.EncryptAsDoNet(bean.cartype, JIAMIKEY)
        bean.frompage = JiaMi.EncryptAsDoNet(bean.frompage, JIAMIKEY)
        bean.curversion = JiaMi.EncryptAsDoNet(bean.curversion, JIAMIKEY)
        bean.params = JiaMi.EncryptAsDoNet(bean.params, JIAMIKEY)
        // The class given to getXmlStr is the bean's own type in every method here, so a method
        // built from this one needs the bean type, its class literal and the op value changed
        // together.
        OkGo.post<String>("https://api.example:670/szthzservice.asmx?op=GetUserActivityUrl")
            .upString(
                getXmlStr(
                    bean,
                    GetUserActivityUrlRequset::class.java
                ),
                MediaType.parse("text/xml;charset=UTF-8")
            ).execute(callback)
    }
}

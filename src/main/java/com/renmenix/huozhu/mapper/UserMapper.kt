/*
 * Sends the app's user, login, favourites and info requests to one SOAP-style web service. Each
 * method takes a request bean and an OkGo string callback, and follows the same path. It
 * overwrites the bean's string fields in place with their JiaMi.EncryptAsDoNet form under the key
 * literal "ENCRYPT_KEY", serializes the bean to XML with getXmlStr, and posts that XML as the
 * text/xml body to the service's asmx path. An op query parameter names the operation. Seven
 * login-related methods also collapse double underscores in the XML before sending, and PageDot
 * alone adds a Cookie header.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.BindUnionLoginRequset
import com.renmenix.huozhu.requestbean.CheckViewInfoBaiYinRequset
import com.renmenix.huozhu.requestbean.CheckViewInfoRequset2
import com.renmenix.huozhu.requestbean.CollectAddOPRequest
import com.renmenix.huozhu.requestbean.CollectAddOPWorkRequest
import com.renmenix.huozhu.requestbean.CollectCelOPWorkRequest
import com.renmenix.huozhu.requestbean.GetAppAboutUsRequset
import com.renmenix.huozhu.requestbean.GetCSLinkRequset
import com.renmenix.huozhu.requestbean.GetCollectStatusRequest
import com.renmenix.huozhu.requestbean.GetCollectStatusWorkRequest
import com.renmenix.huozhu.requestbean.GetGuideCommonRequset
import com.renmenix.huozhu.requestbean.GetLoginTokenRequest
import com.renmenix.huozhu.requestbean.GetMobByTokenRequest
import com.renmenix.huozhu.requestbean.GetMobLoginCodeRequset
import com.renmenix.huozhu.requestbean.GetPersonalInfoRequset
import com.renmenix.huozhu.requestbean.GetPersonalNewInfoRequset
import com.renmenix.huozhu.requestbean.GetUnionCodeRequset
import com.renmenix.huozhu.requestbean.LoginMobCodeRequest
import com.renmenix.huozhu.requestbean.Login_QQUnionRequset
import com.renmenix.huozhu.requestbean.Login_WXUnionRequset
import com.renmenix.huozhu.requestbean.PageDotRequset
import com.renmenix.huozhu.requestbean.ReLoginRequset
import com.renmenix.huozhu.requestbean.SharedInfoRequset
import com.renmenix.huozhu.requestbean.UploadMemberUserImgRequest
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr
import okhttp3.MediaType

/**
 * Singleton with no fields, so it keeps no state between calls and its methods can be called in
 * any order. The only coupling is the shared host, port, path and key literal repeated in every
 * method. Each method returns Unit at once: the server's reply, or a network or HTTP failure,
 * reaches the caller only through the callback passed in.
 */
object UserMapper {



    //获取新个人信息
    fun GetPersonalNewInfo(bean: GetPersonalNewInfoRequset, callback: Callback<String>) {
        // The bean is encrypted in place, so after this call the caller's object holds ciphertext.
        // Passing the same bean to another request would run EncryptAsDoNet over already-encrypted
        // text. Build a fresh bean for each send. All seven fields are encrypted before
        // serialization because getXmlStr reads the bean exactly as it stands at that moment.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        // Serialization must stay after every encryption step. Moving it above them would put the
        // plain field values into the request body. The class argument must be the bean's own
        // class, since each request type has its own set of fields.
        val xmlstr = getXmlStr<GetPersonalNewInfoRequset>(bean, GetPersonalNewInfoRequset::class.java)
        // The op query selects the server operation while the path stays the same for every
        // method. upString sends the XML as the raw body with a UTF-8 text/xml type. execute hands
        // the request to OkGo, which delivers the string response or the error to callback
        // asynchronously.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetPersonalNewInfo")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //获取手机验证码
    fun GetMobLoginCode(bean: GetMobLoginCodeRequset, callback: Callback<String>) {
        // Beyond the token, token2, token3, requestdate and uuid set that every method here sends,
        // this request carries only mob. No member number is part of this bean.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<GetMobLoginCodeRequset>(bean, GetMobLoginCodeRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetMobLoginCode")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //根据令牌获取手机号码
    fun GetMobByToken(bean: GetMobByTokenRequest, callback: Callback<String>) {
        // mytoken is a separate bean field from token, token2 and token3, and it gets its own
        // EncryptAsDoNet call like them. All five token and date fields, plus uuid, are ciphertext
        // by the time the XML is built.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.mytoken = JiaMi.EncryptAsDoNet(bean.mytoken, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<GetMobByTokenRequest>(bean, GetMobByTokenRequest::class.java)
        // Replaces each pair of underscores anywhere in the XML text, element names and encrypted
        // values alike, with a single one. String.replace scans left to right without overlap, so
        // "a__b" becomes "a_b" but "a___b" becomes "a__b", not "a_b". Seven methods here apply
        // this step; the others send getXmlStr's output unchanged.
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetMobByToken")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //验证码登录
    fun Login_MobCode(bean: LoginMobCodeRequest, callback: Callback<String>) {
        // Both mob and code are encrypted, so the verification code entered by the user reaches
        // the service only in EncryptAsDoNet form. Seven fields are encrypted in total.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.code = JiaMi.EncryptAsDoNet(bean.code, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<LoginMobCodeRequest>(bean, LoginMobCodeRequest::class.java)
        // The same double-underscore collapse as GetMobByToken. It runs after serialization
        // because it edits the XML text, not the bean, and running it earlier would not touch the
        // generated markup.
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=Login_MobCode")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //获取客服链接
    fun GetCSLink(bean: GetCSLinkRequset, callback: Callback<String>) {
        // Sends only the five fields common to every request in this object: the three token
        // fields, requestdate and uuid. Nothing specific to a member or phone is included.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<GetCSLinkRequset>(bean, GetCSLinkRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetCSLink")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //上传头像
    fun UploadMemberUserImg(bean: UploadMemberUserImgRequest, callback: Callback<String>) {
        // The image data goes through the same EncryptAsDoNet call as the short text fields, so
        // the whole image payload is encrypted and then embedded in the XML string. Field names on
        // this bean are capitalized (Memberno, Mob, Company, Type, ImgData), unlike the lower-case
        // names on most other beans. Each method must use its own bean's property names.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.Memberno = JiaMi.EncryptAsDoNet(bean.Memberno, "ENCRYPT_KEY")
        bean.Mob = JiaMi.EncryptAsDoNet(bean.Mob, "ENCRYPT_KEY")
        bean.Company = JiaMi.EncryptAsDoNet(bean.Company, "ENCRYPT_KEY")
        bean.Type = JiaMi.EncryptAsDoNet(bean.Type, "ENCRYPT_KEY")
        bean.ImgData = JiaMi.EncryptAsDoNet(bean.ImgData, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<UploadMemberUserImgRequest>(bean, UploadMemberUserImgRequest::class.java)
        // The encrypted image travels inline inside the single string body. No multipart or file
        // upload is involved, so the body grows with the image.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=UploadMemberUserImg")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //提交收藏-百银货源
    fun CollectAddOPWork(bean: CollectAddOPWorkRequest, callback: Callback<String>) {
        // Encrypts usermob, CollectionKey, CollectType and MemberNo on top of the shared fields.
        // CollectCelOPWork encrypts this identical set, so the only things telling the service
        // which action to take are the bean class and the op name in the URL.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.CollectType = JiaMi.EncryptAsDoNet(bean.CollectType, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<CollectAddOPWorkRequest>(bean, CollectAddOPWorkRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CollectAddOPWork")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //提交收藏-货源大厅
    @Throws(Exception::class)
    fun CollectAddOP(bean: CollectAddOPRequest, callback: Callback<String>) {
        // @Throws only declares a checked Exception for Java callers, who must catch or rethrow
        // it. Kotlin callers are not forced to handle anything. The body itself is the same
        // encrypt, serialize and post sequence as the non-annotated methods.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.CollectType = JiaMi.EncryptAsDoNet(bean.CollectType, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        // getXmlStr is given CollectAddOPRequest here and again in CollectCelOP, which accepts the
        // same bean type.
        val xmlstr = getXmlStr<CollectAddOPRequest>(bean, CollectAddOPRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CollectAddOP")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //取消提交收藏-百银货源
    fun CollectCelOPWork(bean: CollectCelOPWorkRequest, callback: Callback<String>) {
        // Mirrors CollectAddOPWork field for field; only the bean type and the op value
        // CollectCelOPWork differ. Nine fields are encrypted.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.CollectType = JiaMi.EncryptAsDoNet(bean.CollectType, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<CollectCelOPWorkRequest>(bean, CollectCelOPWorkRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CollectCelOPWork")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //取消提交收藏-货源大厅
    @Throws(Exception::class)
    fun CollectCelOP(bean: CollectAddOPRequest, callback: Callback<String>) {
        // Takes the same CollectAddOPRequest type as CollectAddOP and encrypts the same nine
        // fields, so one bean shape serves both requests. Only the op in the URL decides the
        // action. A bean already passed to CollectAddOP now holds ciphertext and should not be
        // handed here.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.CollectType = JiaMi.EncryptAsDoNet(bean.CollectType, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<CollectAddOPRequest>(bean, CollectAddOPRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CollectCelOP")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //收藏状态-货源大厅
    @Throws(Exception::class)
    fun GetCollectStatus(bean: GetCollectStatusRequest, callback: Callback<String>) {
        // Unlike the add and cancel requests, no CollectType is encrypted here. The status lookup
        // sends CollectionKey with the usermob and MemberNo fields, eight fields in all.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<GetCollectStatusRequest>(bean, GetCollectStatusRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetCollectStatus")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //收藏状态-百银货源
    fun GetCollectStatusWork(bean: GetCollectStatusWorkRequest, callback: Callback<String>) {
        // Same eight-field set as GetCollectStatus; only the bean class and the op value
        // GetCollectStatusWork differ.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.CollectionKey = JiaMi.EncryptAsDoNet(bean.CollectionKey, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        val xmlstr = getXmlStr<GetCollectStatusWorkRequest>(bean, GetCollectStatusWorkRequest::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetCollectStatusWork")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //第三方登录QQOpenID方式
    fun Login_QQUnion(bean: Login_QQUnionRequset, callback: Callback<String>) {
        // Each profile field (openid, nickname, gender, province, city, imgsrc) is encrypted along
        // with the shared fields, eleven in total. The WeChat variant names its field sex instead
        // of gender, so the two bean types are not interchangeable.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.openid = JiaMi.EncryptAsDoNet(bean.openid, "ENCRYPT_KEY")
        bean.nickname = JiaMi.EncryptAsDoNet(bean.nickname, "ENCRYPT_KEY")
        bean.gender = JiaMi.EncryptAsDoNet(bean.gender, "ENCRYPT_KEY")
        bean.province = JiaMi.EncryptAsDoNet(bean.province, "ENCRYPT_KEY")
        bean.city = JiaMi.EncryptAsDoNet(bean.city, "ENCRYPT_KEY")
        bean.imgsrc = JiaMi.EncryptAsDoNet(bean.imgsrc, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<Login_QQUnionRequset>(bean, Login_QQUnionRequset::class.java)
        // The collapse covers the whole XML after the nickname and other profile text have been
        // encrypted. Any double underscore appearing in that encrypted text is shortened as well.
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=Login_QQUnion")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }


    //根据手机号码以获取登录令牌
    fun GetLoginToken(bean: GetLoginTokenRequest, callback: Callback<String>) {
        // Encrypts both memberno and mob, so the request carries the member number and the phone
        // number together with the shared fields.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<GetLoginTokenRequest>(bean, GetLoginTokenRequest::class.java)
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetLoginToken")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
    //第三方登录微信Login_WXUnion
    fun Login_WXUnion(bean: Login_WXUnionRequset, callback: Callback<String>) {
        // Eleven fields are encrypted, matching Login_QQUnion except that sex replaces gender. The
        // double-underscore collapse is applied before posting.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.openid = JiaMi.EncryptAsDoNet(bean.openid, "ENCRYPT_KEY")
        bean.nickname = JiaMi.EncryptAsDoNet(bean.nickname, "ENCRYPT_KEY")
        bean.sex = JiaMi.EncryptAsDoNet(bean.sex, "ENCRYPT_KEY")
        bean.province = JiaMi.EncryptAsDoNet(bean.province, "ENCRYPT_KEY")
        bean.city = JiaMi.EncryptAsDoNet(bean.city, "ENCRYPT_KEY")
        bean.imgsrc = JiaMi.EncryptAsDoNet(bean.imgsrc, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<Login_WXUnionRequset>(bean, Login_WXUnionRequset::class.java)
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=Login_WXUnion")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * Beyond the shared fields, only mob is encrypted. The XML then gets the same
     * double-underscore collapse as the other union and login requests before posting to the
     * GetUnionCode op.
     */
    fun GetUnionCode(bean: GetUnionCodeRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<GetUnionCodeRequset>(bean, GetUnionCodeRequset::class.java)
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetUnionCode")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * UnionType and OpenId are encrypted with mob and code, four request-specific fields on top of
     * the shared five. The XML is built only after all nine are encrypted, then collapsed and
     * posted.
     */
    fun BindUnionLogin(bean: BindUnionLoginRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.UnionType = JiaMi.EncryptAsDoNet(bean.UnionType, "ENCRYPT_KEY")
        bean.OpenId = JiaMi.EncryptAsDoNet(bean.OpenId, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.code = JiaMi.EncryptAsDoNet(bean.code, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<BindUnionLoginRequset>(bean, BindUnionLoginRequset::class.java)
        xmlstr = xmlstr.replace("__", "_")
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=BindUnionLogin")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //点击分享 添加到分享记录中
    fun SharedInfo(bean: SharedInfoRequset, callback: Callback<String>) {
        // InfoType and InfoNo are encrypted together with memberno and usermob. Unlike the login
        // requests, the XML is sent without the underscore collapse.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.InfoType = JiaMi.EncryptAsDoNet(bean.InfoType, "ENCRYPT_KEY")
        bean.InfoNo = JiaMi.EncryptAsDoNet(bean.InfoNo, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<SharedInfoRequset>(bean, SharedInfoRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=SharedInfo")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //关于我们
    fun GetAppAboutUs(bean: GetAppAboutUsRequset, callback: Callback<String>) {
        // Shares SharedInfo's field set minus InfoNo. InfoType is encrypted and sent with whatever
        // value the caller placed on the bean.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.InfoType = JiaMi.EncryptAsDoNet(bean.InfoType, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<GetAppAboutUsRequset>(bean, GetAppAboutUsRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetAppAboutUs")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //换人登录
    @Throws(Exception::class)
    fun ReLogin(bean: ReLoginRequset, callback: Callback<String>) {
        // Only username is encrypted beyond the shared fields. @Throws affects Java callers only;
        // the request is posted without the underscore collapse.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.username = JiaMi.EncryptAsDoNet(bean.username, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<ReLoginRequset>(bean, ReLoginRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=ReLogin")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * Encrypts fourteen fields, the most of any method here. These include version, jgregid,
     * tttoken and phonetype, which no other request in this object sends. params is encrypted as
     * one string, whatever text the caller packed into it.
     */
    fun PageDot(bean: PageDotRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.pageName = JiaMi.EncryptAsDoNet(bean.pageName, "ENCRYPT_KEY")
        bean.pageNameCN = JiaMi.EncryptAsDoNet(bean.pageNameCN, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.params = JiaMi.EncryptAsDoNet(bean.params, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        bean.version = JiaMi.EncryptAsDoNet(bean.version, "ENCRYPT_KEY")
        bean.jgregid = JiaMi.EncryptAsDoNet(bean.jgregid, "ENCRYPT_KEY")
        bean.tttoken = JiaMi.EncryptAsDoNet(bean.tttoken, "ENCRYPT_KEY")
        bean.phonetype = JiaMi.EncryptAsDoNet(bean.phonetype, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<PageDotRequset>(bean, PageDotRequset::class.java)
        // This is the only request here that sets a header in addition to the body. The fixed
        // Cookie value is sent unchanged on every call.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=PageDot")
                .headers("Cookie", "aaaaaaaa")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    //获取联系人
    fun CheckViewInfoBaiYin(bean: CheckViewInfoBaiYinRequset, callback: Callback<String>) {
        // Encrypts typeno, memberno, usermob and infono with the shared fields, nine in total,
        // then posts to the CheckViewInfoBaiYin op without the underscore collapse.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.typeno = JiaMi.EncryptAsDoNet(bean.typeno, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<CheckViewInfoBaiYinRequset>(bean, CheckViewInfoBaiYinRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CheckViewInfoBaiYin")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }


    /**
     * Encrypts the same field set as GetPersonalNewInfo (the shared fields, usermob and MemberNo)
     * but posts to the GetPersonalInfo op, so the two differ only in bean class and operation.
     */
    fun GetPersonalInfo(bean: GetPersonalInfoRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.MemberNo = JiaMi.EncryptAsDoNet(bean.MemberNo, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<GetPersonalInfoRequset>(bean, GetPersonalInfoRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetPersonalInfo")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * Encrypts the same nine fields as CheckViewInfoBaiYin (typeno, memberno, usermob, infono plus
     * the shared set) and serializes them with the CheckViewInfoRequset2 class.
     */
    fun CheckViewInfo2(bean: CheckViewInfoRequset2, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.typeno = JiaMi.EncryptAsDoNet(bean.typeno, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "ENCRYPT_KEY")
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        var xmlstr = getXmlStr<CheckViewInfoRequset2>(bean, CheckViewInfoRequset2::class.java)
        // The op query here is CheckViewInfo3. The service runs the operation named in this
        // string, whatever the Kotlin method or bean class is called.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=CheckViewInfo3")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * Twelve fields are encrypted, adding dep, des and cartype to the typeno, memberno, mob and
     * infono set. uuid is encrypted before infono rather than last. The order of these assignments
     * does not matter, since each one reads and writes only its own field.
     */
    fun GetGuideCommon(bean: GetGuideCommonRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "ENCRYPT_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "ENCRYPT_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "ENCRYPT_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "ENCRYPT_KEY")
        bean.typeno = JiaMi.EncryptAsDoNet(bean.typeno, "ENCRYPT_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "ENCRYPT_KEY")
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, "ENCRYPT_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "ENCRYPT_KEY")
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, "ENCRYPT_KEY")
        bean.dep = JiaMi.EncryptAsDoNet(bean.dep, "ENCRYPT_KEY")
        bean.des = JiaMi.EncryptAsDoNet(bean.des, "ENCRYPT_KEY")
        bean.cartype = JiaMi.EncryptAsDoNet(bean.cartype, "ENCRYPT_KEY")
        // Serialization runs only after all twelve fields hold ciphertext. The XML is posted
        // unchanged to the GetGuideCommon op.
        var xmlstr = getXmlStr<GetGuideCommonRequset>(bean, GetGuideCommonRequset::class.java)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetGuideCommon")
                .upString(xmlstr, MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
}

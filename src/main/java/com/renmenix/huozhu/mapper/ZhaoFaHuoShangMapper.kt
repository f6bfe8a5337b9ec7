/*
 * Three methods each send one request to a SOAP-style web service operation. Each method first
 * overwrites a fixed set of string fields on the request bean with JiaMi.EncryptAsDoNet output,
 * all under the same key. It then serializes the bean to XML with getXmlStr and posts it
 * asynchronously through OkGo as text/xml in UTF-8. The raw response body goes to the caller's
 * Callback<String>. The bean is changed in place, so passing the same bean again would encrypt
 * values that are already encrypted.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.GetFHSBaseInfoRequest
import com.renmenix.huozhu.requestbean.GetFHSCargoInfoRequest
import com.renmenix.huozhu.requestbean.GetFHSTransInfoRequset
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr
import okhttp3.MediaType

object ZhaoFaHuoShangMapper {
    /**
     * Encrypts nine fields, including fromPage, which the other two methods do not send.
     */
    fun GetFHSBaseInfo(bean:GetFHSBaseInfoRequest,callback: Callback<String>){
        var jiamiKey="YOUR_KEY"

        // Each assignment replaces the plain value with its encrypted form, so after this block
        // the caller's bean no longer holds the original values.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, jiamiKey)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, jiamiKey)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, jiamiKey)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, jiamiKey)
        bean.mymemberno = JiaMi.EncryptAsDoNet(bean.mymemberno, jiamiKey)
        bean.mymob = JiaMi.EncryptAsDoNet(bean.mymob, jiamiKey)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, jiamiKey)
        bean.fromPage = JiaMi.EncryptAsDoNet(bean.fromPage, jiamiKey)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, jiamiKey)
        // The op query parameter selects the service operation. The XML body is built only after
        // all fields are encrypted, so getXmlStr must stay after the assignments above.
        OkGo.post<String>("https://api.service.example:670/szthzservice.asmx?op=GetFHSBaseInfo2")
            .upString(getXmlStr(bean, GetFHSBaseInfoRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }
    /**
     * Encrypts ten fields, with mob and page in place of the fromPage field used by
     * GetFHSBaseInfo.
     */
    fun GetFHSTransInfo(bean:GetFHSTransInfoRequset,callback: Callback<String>){
        var jiamiKey="YOUR_KEY"

        bean.token = JiaMi.EncryptAsDoNet(bean.token, jiamiKey)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, jiamiKey)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, jiamiKey)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, jiamiKey)
        bean.mymemberno = JiaMi.EncryptAsDoNet(bean.mymemberno, jiamiKey)
        bean.mymob = JiaMi.EncryptAsDoNet(bean.mymob, jiamiKey)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, jiamiKey)
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, jiamiKey)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, jiamiKey)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, jiamiKey)
        OkGo.post<String>("https://api.service.example:670/szthzservice.asmx?op=GetFHSTransInfo2")
            .upString(getXmlStr(bean, GetFHSTransInfoRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }
    /**
     * Uses the same field list as GetFHSTransInfo and differs only in the bean class and the
     * operation name.
     */
    fun GetFHSCargoInfo(bean: GetFHSCargoInfoRequest, callback: Callback<String>) {
        var jiamiKey="YOUR_KEY"

        bean.token = JiaMi.EncryptAsDoNet(bean.token, jiamiKey)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, jiamiKey)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, jiamiKey)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, jiamiKey)
        bean.mymemberno = JiaMi.EncryptAsDoNet(bean.mymemberno, jiamiKey)
        bean.mymob = JiaMi.EncryptAsDoNet(bean.mymob, jiamiKey)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, jiamiKey)
        bean.mob = JiaMi.EncryptAsDoNet(bean.mob, jiamiKey)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, jiamiKey)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, jiamiKey)
        OkGo.post<String>("https://api.service.example:670/szthzservice.asmx?op=GetFHSCargoInfo2")
            .upString(getXmlStr(bean, GetFHSCargoInfoRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }
}

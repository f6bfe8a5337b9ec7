/*
 * Sends one remote service operation per method. The caller fills a request bean, and the method
 * overwrites selected fields in place with the output of JiaMi.EncryptAsDoNet using JIAMIKEY.
 * getXmlStr then turns the bean into a text/xml body, which OkGo posts to szthzservice.asmx. Every
 * call follows the fixed path transform, serialize, post, and the reply reaches the caller only
 * through its Callback<String>. Every method transforms token, token2, token3, requestdate and
 * uuid, and each one adds the fields of its own operation.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.GetAreaHistoryRequset
import com.renmenix.huozhu.requestbean.GetAreaInfoRequest
import com.renmenix.huozhu.requestbean.GetCarLengthRequest
import com.renmenix.huozhu.requestbean.GetCarTypeRequest
import com.renmenix.huozhu.requestbean.GetSelectTypeHistoryRequset
import com.renmenix.huozhu.requestbean.GetSelectTypeRequest
import com.renmenix.huozhu.requestbean.GetSijiDetailRequset
import com.renmenix.huozhu.requestbean.GetWorkRequest
import com.renmenix.huozhu.requestbean.LinkTransRequset
import com.renmenix.huozhu.requestbean.SearchSijiListRequset
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr

import okhttp3.MediaType

/**
 * Kotlin object, so callers share a single instance with no state between calls besides the
 * constant key. No method returns a value, because results come back through the callback.
 */
object ZhaoCheMapper {

    // Key passed to JiaMi.EncryptAsDoNet for every request field
    private const val JIAMIKEY = "CHANGEME"

    /**
     * Mutates the caller's bean, so after the call each listed field holds the transformed value
     * instead of the original. If the same bean were passed again, those fields would be
     * transformed a second time, so build a new bean for each request. Besides the common fields,
     * this method transforms dep, des, carType, carLength and the paging pair page and itemCount.
     */
    fun SearchSijiList(bean: SearchSijiListRequset, callback: Callback<String>) {
        // Each assignment reads one property and writes the result back to that same property. The
        // order of these lines among themselves therefore has no effect; only their position
        // before getXmlStr matters.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.dep = JiaMi.EncryptAsDoNet(bean.dep, JIAMIKEY)
        bean.des = JiaMi.EncryptAsDoNet(bean.des, JIAMIKEY)
        bean.carType = JiaMi.EncryptAsDoNet(bean.carType, JIAMIKEY)
        bean.carLength = JiaMi.EncryptAsDoNet(bean.carLength, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.itemCount = JiaMi.EncryptAsDoNet(bean.itemCount, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.isfirst = JiaMi.EncryptAsDoNet(bean.isfirst, JIAMIKEY)
        // Must come after all the transforms, because getXmlStr reads the bean's fields at this
        // point; moved earlier, it would send the untransformed values. The op query parameter
        // selects the service operation and matches the method name. execute(callback) hands the
        // request to OkGo without waiting for the reply.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=SearchSijiList")
            .upString(getXmlStr(bean, SearchSijiListRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Same fields as GetSelectType plus memberNo and usermob, with typeno transformed in both.
     */
    fun GetSelectTypeHistory(bean: GetSelectTypeHistoryRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.typeno = JiaMi.EncryptAsDoNet(bean.typeno, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.memberNo = JiaMi.EncryptAsDoNet(bean.memberNo, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetSelectTypeHistory")
            .upString(getXmlStr(bean, GetSelectTypeHistoryRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }


    /**
     * Transforms only the five common fields and typeno before posting to the GetSelectType
     * operation.
     */
    fun GetSelectType(bean: GetSelectTypeRequest, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.typeno = JiaMi.EncryptAsDoNet(bean.typeno, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetSelectType")
            .upString(getXmlStr(bean, GetSelectTypeRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Adds infono, memberno and usermob to the common fields. These lower-case spellings differ
     * from InfoNo in GetSijiDetail and memberNo in GetSelectTypeHistory, because each method
     * assigns the property name its own bean class declares.
     */
    fun LinkTrans(bean: LinkTransRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=LinkTrans")
            .upString(getXmlStr(bean, LinkTransRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Like LinkTrans, except that this bean spells the id InfoNo and also carries CurIndex, which
     * goes through the same transform.
     */
    fun GetSijiDetail(bean: GetSijiDetailRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.InfoNo = JiaMi.EncryptAsDoNet(bean.InfoNo, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.CurIndex = JiaMi.EncryptAsDoNet(bean.CurIndex, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetSijiDetail")
            .upString(getXmlStr(bean, GetSijiDetailRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * GetWork, GetCarType and GetCarLength all transform the same six fields, the common five plus
     * isnew. They differ only in bean class and the op value.
     */
    fun GetWork(bean: GetWorkRequest, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.isnew = JiaMi.EncryptAsDoNet(bean.isnew, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetWork")
            .upString(getXmlStr(bean, GetWorkRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Passes GetCarTypeRequest::class.java, so getXmlStr receives the same class as the bean it
     * serializes; every method pairs its bean with its own class this way.
     */
    fun GetCarType(bean: GetCarTypeRequest, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.isnew = JiaMi.EncryptAsDoNet(bean.isnew, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetCarType")
            .upString(getXmlStr(bean, GetCarTypeRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Transforms requestdate before isnew, the reverse of GetWork and GetCarType. The set of
     * fields is the same, and since each line touches only its own property, the order does not
     * matter.
     */
    fun GetCarLength(bean: GetCarLengthRequest, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.isnew = JiaMi.EncryptAsDoNet(bean.isnew, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetCarLength")
            .upString(getXmlStr(bean, GetCarLengthRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }

    /**
     * Adds arealevel, province and prefecture to the common five. Unlike LinkTrans, GetSijiDetail
     * and both history methods, this one transforms no member number or usermob.
     */
    fun GetAreaInfo(bean: GetAreaInfoRequest, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.arealevel = JiaMi.EncryptAsDoNet(bean.arealevel, JIAMIKEY)
        bean.province = JiaMi.EncryptAsDoNet(bean.province, JIAMIKEY)
        bean.prefecture = JiaMi.EncryptAsDoNet(bean.prefecture, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetAreaInfo")
            .upString(getXmlStr(bean, GetAreaInfoRequest::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }
    /**
     * Mirrors GetSelectTypeHistory, but this bean spells the type field TypeNo. memberNo and
     * usermob are transformed here as well.
     */
    fun GetAreaHistory(bean: GetAreaHistoryRequset, callback: Callback<String>) {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.TypeNo = JiaMi.EncryptAsDoNet(bean.TypeNo, JIAMIKEY)
        bean.memberNo = JiaMi.EncryptAsDoNet(bean.memberNo, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // Posts to the GetAreaHistory operation with the same text/xml UTF-8 media type as every
        // other method.
        OkGo.post<String>("https://api.freight.example:670/szthzservice.asmx?op=GetAreaHistory")
            .upString(getXmlStr(bean, GetAreaHistoryRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
            .execute(callback)
    }


}

/*
 * Builds and sends six XML POST requests to one web service, with one method for each operation
 * named in the URL query. Each method takes a request bean and rewrites a fixed set of its string
 * fields with JiaMi.EncryptAsDoNet under one shared key string. It then builds a text/xml UTF-8
 * body from the bean with getXmlStr and posts it through OkGo. The response arrives as a String in
 * the caller's callback. The object keeps no state between calls.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.GetAreaByPosRequset
import com.renmenix.huozhu.requestbean.GetCargoAreaRequset
import com.renmenix.huozhu.requestbean.GetJobAreaRequset
import com.renmenix.huozhu.requestbean.GetMyVisitorListRequset
import com.renmenix.huozhu.requestbean.GetMyVisitorRequset
import com.renmenix.huozhu.requestbean.GetSijiAreaRequset
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr
import okhttp3.MediaType

object GuanZhuMapper {
    /**
     * 获取驾驶员范围
     */
    fun GetSijiArea(bean: GetSijiAreaRequset, callback: Callback<String> ){
        // The bean is changed in place, so afterwards it holds the transformed values, not the
        // ones the caller set. Passing the same bean to a second call would transform them twice.
        // All ten fields have to be rewritten before getXmlStr runs, because the body is built
        // from the bean as it stands at that moment.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "YOUR_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        bean.addr = JiaMi.EncryptAsDoNet(bean.addr, "YOUR_KEY")
        bean.posx = JiaMi.EncryptAsDoNet(bean.posx, "YOUR_KEY")
        bean.posy = JiaMi.EncryptAsDoNet(bean.posy, "YOUR_KEY")
        // The query operation, here GetSijiArea, selects the service method. The bean and its
        // class are passed together to getXmlStr. execute returns without waiting, and the outcome
        // reaches the caller only through callback.
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetSijiArea").upString(getXmlStr(bean, GetSijiAreaRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }

    /**
     * Follows the same sequence as GetSijiArea, but only the seven fields token through uuid are
     * transformed. No address or position fields are touched.
     */
    @Throws(Exception::class)
    fun GetMyVisitor(bean: GetMyVisitorRequset, callback: Callback<String> ){
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "YOUR_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetMyVisitor").upString(getXmlStr(bean, GetMyVisitorRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }

    @Throws(Exception::class)
    fun GetMyVisitorList(bean: GetMyVisitorListRequset, callback: Callback<String> ){
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "YOUR_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "YOUR_KEY")
        // page is the one field this request adds over GetMyVisitor, and it goes through the same
        // transform as the rest.
        bean.page = JiaMi.EncryptAsDoNet(bean.page, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        // The requested operation is GetMyVisitorList2, so the service method's name differs from
        // this method's name.
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetMyVisitorList2").upString(getXmlStr(bean, GetMyVisitorListRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }

    /**
     * Transforms the same ten fields as GetSijiArea, in the same order. Only the bean type and the
     * GetJobArea operation differ.
     */
    fun GetJobArea(bean: GetJobAreaRequset, callback: Callback<String> ){
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "YOUR_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        bean.addr = JiaMi.EncryptAsDoNet(bean.addr, "YOUR_KEY")
        bean.posx = JiaMi.EncryptAsDoNet(bean.posx, "YOUR_KEY")
        bean.posy = JiaMi.EncryptAsDoNet(bean.posy, "YOUR_KEY")
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetJobArea").upString(getXmlStr(bean, GetJobAreaRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }

    /**
     * Uses the same field set as GetJobArea. Only the bean class given to getXmlStr and the
     * GetCargoArea operation change.
     */
    @Throws(Exception::class)
    fun GetCargoArea(bean: GetCargoAreaRequset, callback: Callback<String> ){
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, "YOUR_KEY")
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        bean.addr = JiaMi.EncryptAsDoNet(bean.addr, "YOUR_KEY")
        bean.posx = JiaMi.EncryptAsDoNet(bean.posx, "YOUR_KEY")
        bean.posy = JiaMi.EncryptAsDoNet(bean.posy, "YOUR_KEY")
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetCargoArea").upString(getXmlStr(bean, GetCargoAreaRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }

    /**
     * The parameter type is written fully qualified even though it is also imported, and both
     * refer to the same class. Only seven fields are transformed here: the tokens, requestdate,
     * posx, posy and uuid. memberno, usermob and addr are left out.
     */
    fun GetAreaByPos(bean: com.renmenix.huozhu.requestbean.GetAreaByPosRequset, callback: Callback<String> ){
        bean.token = JiaMi.EncryptAsDoNet(bean.token, "YOUR_KEY")
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, "YOUR_KEY")
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, "YOUR_KEY")
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, "YOUR_KEY")
        bean.posx = JiaMi.EncryptAsDoNet(bean.posx, "YOUR_KEY")
        bean.posy = JiaMi.EncryptAsDoNet(bean.posy, "YOUR_KEY")
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, "YOUR_KEY")
        OkGo.post<String>("https://service.example:670/szthzservice.asmx?op=GetAreaByPos").upString(getXmlStr(bean, GetAreaByPosRequset::class.java), MediaType.parse("text/xml;charset=UTF-8")).execute(callback)
    }
}

/*
 * Each function takes a request bean and overwrites its listed fields in place with the result of
 * JiaMi.EncryptAsDoNet under the shared JIAMIKEY. It then serializes the bean to XML with
 * getXmlStr and posts that text to IP followed by an operation name. The object keeps no state
 * between calls beyond its two constants, so the functions need no particular call order.
 * Responses are not parsed here: OkGo hands the raw body string to the caller's Callback<String>.
 */
package com.renmenix.huozhu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.renmenix.huozhu.requestbean.DeleteTransRequset
import com.renmenix.huozhu.requestbean.DeleteWorkRequset
import com.renmenix.huozhu.requestbean.GetCargoDetailRequset
import com.renmenix.huozhu.requestbean.GetCargoViewHistoryRequset
import com.renmenix.huozhu.requestbean.GetJobDetailRequset
import com.renmenix.huozhu.requestbean.GetMyCollectionCargoRequset
import com.renmenix.huozhu.requestbean.GetMyCollectionWorkRequset
import com.renmenix.huozhu.requestbean.GetMyTransInfoRequset
import com.renmenix.huozhu.requestbean.GetMyWorkInfoRequset
import com.renmenix.huozhu.requestbean.GetSearchHistoryRequset
import com.renmenix.huozhu.requestbean.GetWorkViewHistoryRequset
import com.renmenix.huozhu.requestbean.LinkMobRequset
import com.renmenix.huozhu.requestbean.SearchCargoListRequset
import com.renmenix.huozhu.requestbean.SearchJobListRequset
import com.renmenix.huozhu.utils.JiaMi
import com.renmenix.huozhu.utils.httpcomponent.getXmlStr
import okhttp3.MediaType

/**
 * 找货模块与服务器交互
 * */
object ZhaoHuoMapper {

    /**
     * 请求字段加密所用的密钥
     * */
    private const val JIAMIKEY = "YOUR_DES_KEY"

    /**
     * 服务接口地址，后接操作名
     * */
    private const val IP = "https://service.example:670/szthzservice.asmx?op="

    /**
     * 删除找活信息
     * */
    fun DeleteWork(bean: DeleteWorkRequset,callback: Callback<String>)
    {
        // These first four fields (token, token2, token3, requestdate) are transformed at the
        // start of every function in this object. Because the caller's bean is overwritten, it no
        // longer holds plain values after this call, and passing the same instance to a second
        // call runs each field through EncryptAsDoNet twice.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        // Only fields assigned in this block are transformed. Any other property of
        // DeleteWorkRequset reaches getXmlStr with whatever value the caller set.
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // All transforms must run before this line, because getXmlStr reads the bean here; a field
        // assigned after it would go out untransformed. The query ends in op=DeleteWork, and the
        // body is sent as text/xml in UTF-8. execute queues the request with OkGo and returns at
        // once, and success or failure arrives later through callback.
        OkGo.post<String>(IP+"DeleteWork")
                .upString(getXmlStr(bean, DeleteWorkRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 查询找活数据
     * */
    fun SearchJobList(bean: SearchJobListRequset,callback: Callback<String>){
        // Besides the identity fields, the search sends its filter values (dep, des, carType,
        // carLength) and its paging values (page, itemCount, isfirst) through the same transform,
        // so every one of them is sent in transformed form.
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
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.isfirst = JiaMi.EncryptAsDoNet(bean.isfirst, JIAMIKEY)
        // The operation name matches the function name here, so the query ends in
        // op=SearchJobList.
        OkGo.post<String>(IP+"SearchJobList")
                .upString(getXmlStr(bean, SearchJobListRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 查询货源数据
     * */
    @Throws(Exception::class)
    fun SearchCargoList(bean:SearchCargoListRequset,callback: Callback<String>){
        // This uses the same field set, in the same order, as SearchJobList but on a different
        // bean type. A property added to SearchCargoListRequset is not picked up automatically and
        // needs its own line here. @Throws(Exception::class) only affects Java callers, who must
        // catch or declare Exception; Kotlin callers are unaffected.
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
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        bean.isfirst = JiaMi.EncryptAsDoNet(bean.isfirst, JIAMIKEY)
        // The operation name is SearchCargoList2 rather than the function's name. Renaming one
        // does not change the other.
        OkGo.post<String>(IP+"SearchCargoList2")
                .upString(getXmlStr(bean, SearchCargoListRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 查询用户找活信息的浏览记录
     * */
    fun GetWorkViewHistory(bean: GetWorkViewHistoryRequset,callback: Callback<String>){
        // In this bean the member field is spelled memberNo. Property spellings differ from bean
        // to bean, so a block copied from another function has to be matched to this bean's names.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.memberNo = JiaMi.EncryptAsDoNet(bean.memberNo, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetWorkViewHistory, and the reply reaches callback as an unparsed
        // string.
        OkGo.post<String>(IP+"GetWorkViewHistory")
                .upString(getXmlStr(bean, GetWorkViewHistoryRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 查询用户货源信息的浏览记录
     * */
    fun GetCargoViewHistory(bean: GetCargoViewHistoryRequset,callback: Callback<String>){
        // This has the same field set as GetWorkViewHistory. Only the bean type and the operation
        // name differ.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.memberNo = JiaMi.EncryptAsDoNet(bean.memberNo, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetCargoViewHistory.
        OkGo.post<String>(IP+"GetCargoViewHistory")
                .upString(getXmlStr(bean, GetCargoViewHistoryRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 查询用户搜索记录
     * */
    @Throws(Exception::class)
    fun GetSearchHistory(bean: GetSearchHistoryRequset,callback: Callback<String>)
    {
        // typeNo is the only field here beyond the identity, member, user and uuid fields shared
        // with the view-history calls. Like GetCargoDetail and SearchCargoList, this function
        // carries @Throws for Java callers.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.typeNo = JiaMi.EncryptAsDoNet(bean.typeNo, JIAMIKEY)
        bean.memberNo = JiaMi.EncryptAsDoNet(bean.memberNo, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetSearchHistory.
        OkGo.post<String>(IP+"GetSearchHistory")
                .upString(getXmlStr(bean, GetSearchHistoryRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 获取找活详情页
     * */
    fun GetJobDetail(bean: GetJobDetailRequset,callback: Callback<String>)
    {
        // This bean spells the record field infoNo. DeleteWorkRequset, DeleteTransRequset and
        // LinkMobRequset spell it infono, so the two spellings cannot be swapped between
        // functions.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.infoNo = JiaMi.EncryptAsDoNet(bean.infoNo, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetJobDetail.
        OkGo.post<String>(IP+"GetJobDetail")
                .upString(getXmlStr(bean, GetJobDetailRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 获取货源详情页
     * */
    @Throws(Exception::class)
    fun GetCargoDetail(bean: GetCargoDetailRequset,callback: Callback<String>)
    {
        // This has the same field set and order as GetJobDetail, on GetCargoDetailRequset.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.infoNo = JiaMi.EncryptAsDoNet(bean.infoNo, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The operation name is GetCargoDetail2, not the function's name.
        OkGo.post<String>(IP+"GetCargoDetail2")
                .upString(getXmlStr(bean, GetCargoDetailRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 用户查询找活信息
     * */
    fun GetMyWorkInfo(bean: GetMyWorkInfoRequset,callback: Callback<String>)
    {
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.searchType = JiaMi.EncryptAsDoNet(bean.searchType, JIAMIKEY)
        bean.depProvince = JiaMi.EncryptAsDoNet(bean.depProvince, JIAMIKEY)
        bean.depPrefecture = JiaMi.EncryptAsDoNet(bean.depPrefecture, JIAMIKEY)
        bean.depCounty = JiaMi.EncryptAsDoNet(bean.depCounty, JIAMIKEY)
        bean.desProvince = JiaMi.EncryptAsDoNet(bean.desProvince, JIAMIKEY)
        bean.desPrefecture = JiaMi.EncryptAsDoNet(bean.desPrefecture, JIAMIKEY)
        bean.desCounty = JiaMi.EncryptAsDoNet(bean.desCounty, JIAMIKEY)
        bean.startdate = JiaMi.EncryptAsDoNet(bean.startdate, JIAMIKEY)
        bean.enddate = JiaMi.EncryptAsDoNet(bean.enddate, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetMyWorkInfo.
        OkGo.post<String>(IP+"GetMyWorkInfo")
                .upString(getXmlStr(bean, GetMyWorkInfoRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 用户查询货源信息
     * */
    fun GetMyCargoInfo(bean: GetMyTransInfoRequset,callback: Callback<String>)
    {
        // GetMyCargoInfo takes a GetMyTransInfoRequset and transforms the same field set as
        // GetMyWorkInfo. A change to one list usually has a counterpart in the other.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.searchType = JiaMi.EncryptAsDoNet(bean.searchType, JIAMIKEY)
        bean.depProvince = JiaMi.EncryptAsDoNet(bean.depProvince, JIAMIKEY)
        bean.depPrefecture = JiaMi.EncryptAsDoNet(bean.depPrefecture, JIAMIKEY)
        bean.depCounty = JiaMi.EncryptAsDoNet(bean.depCounty, JIAMIKEY)
        bean.desProvince = JiaMi.EncryptAsDoNet(bean.desProvince, JIAMIKEY)
        bean.desPrefecture = JiaMi.EncryptAsDoNet(bean.desPrefecture, JIAMIKEY)
        bean.desCounty = JiaMi.EncryptAsDoNet(bean.desCounty, JIAMIKEY)
        bean.startdate = JiaMi.EncryptAsDoNet(bean.startdate, JIAMIKEY)
        bean.enddate = JiaMi.EncryptAsDoNet(bean.enddate, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The operation name is GetMyTransInfo, which follows the bean's name rather than the
        // function's name GetMyCargoInfo.
        OkGo.post<String>(IP+"GetMyTransInfo")
                .upString(getXmlStr(bean, GetMyTransInfoRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 获取用户收藏的找活信息
     * */
    fun GetMyCollectionWork(bean: GetMyCollectionWorkRequset,callback: Callback<String>)
    {
        // This bean spells the member field memBerNo. The property must be used as spelled, or the
        // line will not compile against GetMyCollectionWorkRequset.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.memBerNo = JiaMi.EncryptAsDoNet(bean.memBerNo, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetMyCollectionWork, with page sent in transformed form like every
        // other field.
        OkGo.post<String>(IP+"GetMyCollectionWork")
                .upString(getXmlStr(bean, GetMyCollectionWorkRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 获取用户的货源信息的收藏
     * */
    fun GetMyCollectionCargo(bean: GetMyCollectionCargoRequset,callback: Callback<String>)
    {
        // This mirrors GetMyCollectionWork field for field, including the memBerNo spelling, on
        // GetMyCollectionCargoRequset.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.memBerNo = JiaMi.EncryptAsDoNet(bean.memBerNo, JIAMIKEY)
        bean.page = JiaMi.EncryptAsDoNet(bean.page, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=GetMyCollectionCargo.
        OkGo.post<String>(IP+"GetMyCollectionCargo")
                .upString(getXmlStr(bean, GetMyCollectionCargoRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 删除货源信息
     * */
    fun DeleteTrans(bean: DeleteTransRequset,callback: Callback<String>)
    {
        // DeleteTrans transforms exactly the fields DeleteWork does, with the same infono
        // spelling. Only the bean type and the operation name differ.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=DeleteTrans.
        OkGo.post<String>(IP+"DeleteTrans")
                .upString(getXmlStr(bean, DeleteTransRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }

    /**
     * 联系信息发布者（打电话）
     * */
    fun LinkMob(bean: LinkMobRequset,callback: Callback<String>)
    {
        // LinkMob uses the delete field set plus infotype. Both infono and infotype are
        // transformed before serialization, like every other field here.
        bean.token = JiaMi.EncryptAsDoNet(bean.token, JIAMIKEY)
        bean.token2 = JiaMi.EncryptAsDoNet(bean.token2, JIAMIKEY)
        bean.token3 = JiaMi.EncryptAsDoNet(bean.token3, JIAMIKEY)
        bean.requestdate = JiaMi.EncryptAsDoNet(bean.requestdate, JIAMIKEY)
        bean.infono = JiaMi.EncryptAsDoNet(bean.infono, JIAMIKEY)
        bean.infotype = JiaMi.EncryptAsDoNet(bean.infotype, JIAMIKEY)
        bean.memberno = JiaMi.EncryptAsDoNet(bean.memberno, JIAMIKEY)
        bean.usermob = JiaMi.EncryptAsDoNet(bean.usermob, JIAMIKEY)
        bean.uuid = JiaMi.EncryptAsDoNet(bean.uuid, JIAMIKEY)
        // The query ends in op=LinkMob. As with every function here, the call returns before the
        // server replies, and the outcome reaches the caller only through callback.
        OkGo.post<String>(IP+"LinkMob")
                .upString(getXmlStr(bean, LinkMobRequset::class.java), MediaType.parse("text/xml;charset=UTF-8"))
                .execute(callback)
    }
}

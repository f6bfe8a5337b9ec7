/*
 * Request bean that XStream writes as GetCollectStatus; unlike CollectAddOPRequest, it has no
 * CollectType field.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCollectStatus")
class GetCollectStatusRequest : RequsetBean() {
    //api接口用户名码
    var usermob: String = ""

    //收藏主键
    var CollectionKey: String = ""

    //用户码
    var MemberNo: String = ""
}

/*
 * Request bean that XStream writes as a CollectAddOP element; its four string fields start empty
 * until the caller fills them.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("CollectAddOP")
class CollectAddOPRequest : RequsetBean() {
    //api接口用户名码
    var usermob: String = ""

    //收藏主键
    var CollectionKey: String = ""

    //收藏类型1:发货收藏车主收藏
    var CollectType: String = ""

    //用户码
    var MemberNo: String = ""
}

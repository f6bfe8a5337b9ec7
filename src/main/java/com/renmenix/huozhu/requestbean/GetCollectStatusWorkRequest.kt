/*
 * Has the same three fields as GetCollectStatusRequest, but XStream writes it as a
 * GetCollectStatusWork element.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCollectStatusWork")
class GetCollectStatusWorkRequest : RequsetBean() {
    //api接口用户名码
    var usermob: String = ""

    //收藏主键
    var CollectionKey: String = ""

    //用户码
    var MemberNo: String = ""
}

/*
 * Has the same four fields as CollectAddOPRequest, but XStream writes it as a CollectAddOPWork
 * element, so only the XML tag differs.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("CollectAddOPWork")
class CollectAddOPWorkRequest : RequsetBean() {
    //api接口用户名码
    var usermob: String = ""

    //收藏主键
    var CollectionKey: String = ""

    //收藏类型1:发货收藏车主收藏
    var CollectType: String = ""

    //用户码
    var MemberNo: String = ""
}

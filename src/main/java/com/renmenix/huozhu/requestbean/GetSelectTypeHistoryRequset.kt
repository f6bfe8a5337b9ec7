/*
 * Uses lowercase typeno but camel-case memberNo; XStream writes each name exactly as it is
 * declared.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetSelectTypeHistory")
class GetSelectTypeHistoryRequset : RequsetBean() {
    var typeno: String = ""
    var memberNo: String = ""
    var usermob: String = ""
}

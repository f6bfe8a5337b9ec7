/*
 * Paged GetWorkViewHistory body. page travels as a string, e.g. "1", not as a number.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetWorkViewHistory")
class GetWorkViewHistoryRequset : RequsetBean() {
    var page: String = ""
    var usermob: String = ""
    var memberNo: String = ""
}

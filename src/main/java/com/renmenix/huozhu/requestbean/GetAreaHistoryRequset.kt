/*
 * Request bean written as GetAreaHistory; TypeNo, like the other fields, stays empty until the
 * caller sets it.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetAreaHistory")
class GetAreaHistoryRequset : RequsetBean() {
    var memberNo: String = ""
    var usermob: String = ""
    var TypeNo: String = ""   //1出发地，2目的地
}

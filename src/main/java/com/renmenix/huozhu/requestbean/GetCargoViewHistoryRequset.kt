/*
 * Request bean written as GetCargoViewHistory; page is a string, empty by default like the other
 * fields.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCargoViewHistory")
class GetCargoViewHistoryRequset:RequsetBean() {
    var page:String=""
    var usermob:String=""
    var memberNo:String=""
}

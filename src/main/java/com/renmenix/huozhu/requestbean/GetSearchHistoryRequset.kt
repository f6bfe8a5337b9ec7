/*
 * Uses the mixed-case element names typeNo and memberNo, unlike the lowercase typeno in
 * GetSelectTypeHistory.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetSearchHistory")
class GetSearchHistoryRequset : RequsetBean() {
    var typeNo: String = ""
    var memberNo: String = ""
    var usermob: String = ""
}

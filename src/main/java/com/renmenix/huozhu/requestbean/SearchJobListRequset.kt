/*
 * XStream request bean written as element SearchJobList; every field is a string, with isfirst
 * defaulting to "0".
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("SearchJobList")
class SearchJobListRequset:RequsetBean() {
    var dep = ""
    var des = ""
    var carType = ""
    var carLength = ""
    var page = ""
    var itemCount = ""
    var usermob = ""
    var memberno = ""
    var isfirst="0"
}

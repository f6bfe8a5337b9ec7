/*
 * Request for the SearchCargoList2 operation; every paging and filter field is a string, empty by
 * default except isfirst, which starts as "0".
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("SearchCargoList2")
class SearchCargoListRequset : RequsetBean() {
    var dep: String = ""
    var des: String = ""
    var carType: String = ""
    var carLength: String = ""
    var page: String = ""
    var itemCount: String = ""
    var usermob: String = ""
    var memberno: String = ""
    var isfirst: String = "0"
}

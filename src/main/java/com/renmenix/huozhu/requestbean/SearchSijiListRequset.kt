/*
 * XStream request bean written as element SearchSijiList; fields default empty except isfirst,
 * which starts at "1".
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("SearchSijiList")
class SearchSijiListRequset:RequsetBean() {
    var dep = ""
    var des = ""
    var carType = ""
    var carLength = ""
    var page = ""
    var itemCount = ""
    var usermob = ""
    var isfirst="1"
}

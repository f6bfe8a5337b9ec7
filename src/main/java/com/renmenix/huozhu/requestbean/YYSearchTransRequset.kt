/*
 * XStream request bean written as element YYSearchTrans, with two string fields that default
 * empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("YYSearchTrans")
class YYSearchTransRequset : RequsetBean() {
    var str = ""
    var usermob = ""
}

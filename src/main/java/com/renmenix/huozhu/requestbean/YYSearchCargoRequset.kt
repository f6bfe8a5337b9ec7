/*
 * XStream request bean written as element YYSearchCargo, with three string fields that default
 * empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("YYSearchCargo")
class YYSearchCargoRequset : RequsetBean() {
    var str = ""
    var usermob = ""
    var memberno = ""
}

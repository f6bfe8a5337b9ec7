/*
 * XStream request bean written as element SharedInfo, holding four string fields that default
 * empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("SharedInfo")
class SharedInfoRequset : RequsetBean() {
    var InfoType = ""
    var InfoNo = ""
    var memberno = ""
    var usermob = ""
}

/*
 * Serialized under GetFHSTransInfo2. It holds the same two member/phone pairs and page as the
 * cargo variant.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetFHSTransInfo2")
class GetFHSTransInfoRequset : RequsetBean() {
    var mymemberno: String = ""
    var mymob: String = ""
    var memberno: String = ""
    var mob: String = ""
    var page: String = ""
}

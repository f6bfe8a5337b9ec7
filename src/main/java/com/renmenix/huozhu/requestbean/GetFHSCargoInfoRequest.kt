/*
 * Serialized under element GetFHSCargoInfo2. It holds two member/phone pairs (mymemberno/mymob and
 * memberno/mob) plus page.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetFHSCargoInfo2")
class GetFHSCargoInfoRequest : RequsetBean() {
    var mymemberno: String = ""
    var mymob: String = ""
    var memberno: String = ""
    var mob: String = ""
    var page: String = ""
}

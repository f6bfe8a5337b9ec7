/*
 * Request bean that XStream writes as GetFHSBaseInfo2; mymemberno and mymob sit beside memberno,
 * membertype and fromPage, and all are empty by default.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetFHSBaseInfo2")
class GetFHSBaseInfoRequest : RequsetBean() {
    var mymemberno: String =""
    var mymob: String = ""
    var memberno: String = ""
    var membertype: String = ""
    var fromPage: String = ""
}

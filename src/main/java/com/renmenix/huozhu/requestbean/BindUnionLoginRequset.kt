/*
 * Request bean that XStream writes as a BindUnionLogin element; every field starts as an empty
 * string.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("BindUnionLogin")
class BindUnionLoginRequset : RequsetBean() {
    var UnionType: String = ""    //微信1,qq2
    var OpenId: String = ""
    var mob: String = ""
    var code: String = ""
}

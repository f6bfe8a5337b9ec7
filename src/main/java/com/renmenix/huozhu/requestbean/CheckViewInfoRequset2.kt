/*
 * Request bean that XStream writes under the alias CheckViewInfo3 rather than its class name; its
 * fields default to empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("CheckViewInfo3")
class CheckViewInfoRequset2:RequsetBean() {
    var typeno:String=""//1货源 ;2 车源
    var memberno:String=""
    var usermob:String=""
    var infono:String=""
}

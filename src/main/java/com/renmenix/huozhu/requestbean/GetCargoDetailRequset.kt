/*
 * Request bean that XStream writes under the alias GetCargoDetail2 rather than its class name; its
 * fields default to empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCargoDetail2")
class GetCargoDetailRequset:RequsetBean() {
    var infoNo:String=""
    var usermob:String=""
    var memberno:String=""
}

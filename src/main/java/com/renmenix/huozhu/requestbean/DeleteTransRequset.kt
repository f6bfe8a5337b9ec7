/*
 * Request bean that XStream writes as a DeleteTrans element, with three string fields that are
 * empty by default.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("DeleteTrans")
class DeleteTransRequset:RequsetBean() {
    var infono:String=""
    var memberno:String=""
    var usermob:String=""
}

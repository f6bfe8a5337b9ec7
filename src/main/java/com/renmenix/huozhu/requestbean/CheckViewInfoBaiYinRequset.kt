/*
 * Request bean that XStream writes as a CheckViewInfoBaiYin element; its four string fields
 * default to empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("CheckViewInfoBaiYin")
class CheckViewInfoBaiYinRequset : RequsetBean() {
    var typeno: String = ""
    var memberno: String = ""
    var usermob: String = ""
    var infono: String = ""
}

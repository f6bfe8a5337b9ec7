/*
 * GetJobDetail body. Note the camel-case element infoNo beside the lowercase memberno.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetJobDetail")
class GetJobDetailRequset : RequsetBean() {
    var infoNo: String = ""
    var usermob: String = ""
    var memberno: String = ""
}

/*
 * GetUpdtGuide body: versionno plus member number and usermob, all as strings.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetUpdtGuide")
class GetUpdtGuideRequset : RequsetBean() {
    var versionno: String = ""
    var memberno: String = ""
    var usermob: String = ""
}

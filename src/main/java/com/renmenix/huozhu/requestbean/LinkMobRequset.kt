/*
 * LinkMob body naming an entry by infono and infotype, plus member number and usermob.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("LinkMob")
class LinkMobRequset : RequsetBean() {
    var infono: String = ""
    var infotype: String = ""
    var memberno: String = ""
    var usermob: String = ""
}

/*
 * LinkTrans body: infono with member number and usermob, without LinkMob's infotype.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("LinkTrans")
class LinkTransRequset : RequsetBean() {
    var infono: String = ""
    var memberno: String = ""
    var usermob: String = ""
}

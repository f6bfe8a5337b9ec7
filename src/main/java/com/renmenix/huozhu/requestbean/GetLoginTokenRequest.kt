/*
 * GetLoginToken body: member number, and the phone as mob.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetLoginToken")
class GetLoginTokenRequest : RequsetBean() {
    var memberno: String = ""
    var mob: String = ""
}

/*
 * XStream request bean written as element UpdtNotifyState; both fields default to "0".
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("UpdtNotifyState")
class UpdtNotifyStateRequset : RequsetBean() {
    var msgid = "0"
    var optype = "0"
}

/*
 * ReLogin request that carries only username besides the inherited base fields.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("ReLogin")
class ReLoginRequset : RequsetBean() {
    var username: String = ""
}

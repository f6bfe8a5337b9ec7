/*
 * GetUnionCode body carrying only the phone, as mob.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetUnionCode")
class GetUnionCodeRequset : RequsetBean() {
    var mob: String = ""
}

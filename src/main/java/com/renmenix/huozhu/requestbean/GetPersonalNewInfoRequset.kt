/*
 * Element names are usermob and MemberNo, with a capital M, exactly as the fields are written.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetPersonalNewInfo")
class GetPersonalNewInfoRequset : RequsetBean() {
    var usermob: String = ""
    var MemberNo: String = ""
}

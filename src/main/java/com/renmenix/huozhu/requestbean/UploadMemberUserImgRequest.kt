/*
 * XStream request bean written as element UploadMemberUserImg; all five fields are strings that
 * default empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("UploadMemberUserImg")
class UploadMemberUserImgRequest : RequsetBean() {
    var Type = ""
    var Mob = ""
    var Memberno = ""
    var Company = ""
    var ImgData = ""
}

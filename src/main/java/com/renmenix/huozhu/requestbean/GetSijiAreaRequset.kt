/*
 * Same field set as GetJobAreaRequset, serialized under GetSijiArea: member number, usermob,
 * address and posx/posy.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetSijiArea")
class GetSijiAreaRequset : RequsetBean() {
    var memberno: String = ""
    var usermob: String = ""
    var addr: String = ""
    var posx: String = ""
    var posy: String = ""
}

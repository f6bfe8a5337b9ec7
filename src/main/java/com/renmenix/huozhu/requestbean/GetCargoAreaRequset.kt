/*
 * Request bean that XStream writes as GetCargoArea, pairing addr with posx and posy; all fields
 * are empty by default.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCargoArea")
class GetCargoAreaRequset : RequsetBean() {
    var memberno: String = ""
    var usermob: String = ""
    var addr: String = ""
    var posx: String = ""
    var posy: String = ""
}

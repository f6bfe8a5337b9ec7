/*
 * Paged request. The element is spelled memBerNo exactly as the field is, not memberno.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMyCollectionCargo")
class GetMyCollectionCargoRequset : RequsetBean() {
    var usermob: String = ""
    var memBerNo: String = ""
    var page: String = ""
}

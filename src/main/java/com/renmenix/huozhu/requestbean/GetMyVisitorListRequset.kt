/*
 * Paged body serialized under GetMyVisitorList2, so the element name differs from the class name.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMyVisitorList2")
class GetMyVisitorListRequset : RequsetBean() {
    var memberno: String = ""
    var usermob: String = ""
    var page: String = ""
}

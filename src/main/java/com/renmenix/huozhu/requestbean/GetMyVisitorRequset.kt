/*
 * GetMyVisitor body, holding only the member number and usermob.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMyVisitor")
class GetMyVisitorRequset : RequsetBean() {
    var memberno: String = ""
    var usermob: String = ""
}

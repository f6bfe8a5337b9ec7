/*
 * GetUserActivityUrl body of eleven string fields, running from identity and type to dep, des,
 * cartype, frompage, curversion and params. Any field left unset goes out empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetUserActivityUrl")
class GetUserActivityUrlRequset : RequsetBean() {
    var memberno: String = ""
    var mob: String = ""
    var type: String = ""
    var topinfono: String = ""
    var infotype: String = ""
    var dep: String = ""
    var des: String = ""
    var cartype: String = ""
    var frompage: String = ""
    var curversion: String = ""
    var params: String = ""
}

/*
 * Request bean that XStream writes as GetAreaInfo, with arealevel, province and prefecture all
 * starting empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetAreaInfo")
class GetAreaInfoRequest: RequsetBean() {
    var arealevel: String = ""
    var province: String = ""
    var prefecture: String = ""
}

package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * 页面打点. uuid is the inherited RequsetBean field; the long constructor sets it too.
 */
@XStreamAlias("PageDot")
class PageDotRequset(
    var memberno: String = "",
    var mob: String = "",
    var pageName: String = "",
    var pageNameCN: String = "",
    var params: String = "",
    uuid: String = "",
    var version: String = "",
    var jgregid: String = "",
    var tttoken: String = "",
    var phonetype: String = ""
) : RequsetBean() {
    init {
        this.uuid = uuid
    }
}

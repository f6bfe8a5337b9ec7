/*
 * GetVersionInfo body. curVersion keeps its camel case as the element name.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetVersionInfo")
class GetVersionInfoRequset : RequsetBean() {
    var curVersion: String = ""
}

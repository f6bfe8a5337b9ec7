/*
 * Request bean written as GetAreaByPos, carrying posx and posy as strings.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetAreaByPos")
class GetAreaByPosRequset : RequsetBean() {
    var posx: String = ""
    var posy: String = ""
}

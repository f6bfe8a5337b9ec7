/*
 * isnew defaults to "1" rather than empty, so a request left unset still sends 1.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetWork")
class GetWorkRequest : RequsetBean() {
    var isnew: String = "1"
}

/*
 * Request bean written as GetCarLength; isnew defaults to "1" rather than to an empty string.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCarLength")
class GetCarLengthRequest : RequsetBean() {

    /**
     * isnew : 1
     */

    var isnew: String = "1"
}

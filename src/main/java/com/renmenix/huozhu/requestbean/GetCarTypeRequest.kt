/*
 * Has the same single isnew field as GetCarLengthRequest, defaulting to "1", but is written as
 * GetCarType.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCarType")
class GetCarTypeRequest : RequsetBean() {

    /**
     * isnew : 1
     */

    var isnew: String = "1"
}

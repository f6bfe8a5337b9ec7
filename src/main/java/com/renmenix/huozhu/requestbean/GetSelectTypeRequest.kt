/*
 * GetSelectType body with only typeno, which is empty unless set.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetSelectType")
class GetSelectTypeRequest : RequsetBean() {
    var typeno: String = ""
}

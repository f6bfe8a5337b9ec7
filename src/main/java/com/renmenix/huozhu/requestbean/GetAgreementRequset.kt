/*
 * Request bean written as GetAgreement; isAgree starts at "0", while the other fields start empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetAgreement")
class GetAgreementRequset : RequsetBean() {
    var isAgree: String = "0"
    var memberno: String = ""
    var mob: String = ""
}

package com.renmenix.huozhu.requestbean

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Base of every request. XStream writes these five fields first, before the subclass's own ones.
 */
open class RequsetBean {
    var token: String = ""
    var token2: String = ""
    var token3: String = ""
    var requestdate: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    var uuid: String = ""
}

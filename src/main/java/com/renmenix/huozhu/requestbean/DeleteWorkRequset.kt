/*
 * Has the same three fields as DeleteTransRequset, but XStream writes it as a DeleteWork element.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("DeleteWork")
class DeleteWorkRequset:RequsetBean(){
    var infono:String=""
    var memberno:String=""
    var usermob:String=""
}

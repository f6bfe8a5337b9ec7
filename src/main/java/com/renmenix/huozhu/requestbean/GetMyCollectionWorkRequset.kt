/*
 * Paged request. XStream writes memBerNo with this exact casing as the element name.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMyCollectionWork")
class GetMyCollectionWorkRequset : RequsetBean() {
    var usermob: String = ""
    var memBerNo: String = ""
    var page: String = ""
}

/*
 * Paged GetMyTransInfo query. It carries searchType, departure and destination
 * province/prefecture/county, and a startdate–enddate range, with every filter a string defaulting
 * to empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMyTransInfo")
class GetMyTransInfoRequset : RequsetBean() {
    var searchType: String = ""
    var depProvince: String = ""
    var depPrefecture: String = ""
    var depCounty: String = ""
    var desProvince: String = ""
    var desPrefecture: String = ""
    var desCounty: String = ""
    var startdate: String = ""
    var enddate: String = ""
    var page: String = ""
    var memberno: String = ""
    var usermob: String = ""
}

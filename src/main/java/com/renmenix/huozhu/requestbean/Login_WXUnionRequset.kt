package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * WeChat names the third field sex where Login_QQUnion says gender.
 */
@XStreamAlias("Login_WXUnion")
class Login_WXUnionRequset(
    var openid: String = "",
    var nickname: String = "",
    var sex: String = "",
    var province: String = "",
    var city: String = "",
    var imgsrc: String = ""
) : RequsetBean()

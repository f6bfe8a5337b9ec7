/*
 * Login_QQUnion request: XStream writes the base request fields, then these six QQ profile
 * strings, each of which defaults to empty.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("Login_QQUnion")
class Login_QQUnionRequset(
    var openid: String = "",
    var nickname: String = "",
    var gender: String = "",
    var province: String = "",
    var city: String = "",
    var imgsrc: String = ""
) : RequsetBean()

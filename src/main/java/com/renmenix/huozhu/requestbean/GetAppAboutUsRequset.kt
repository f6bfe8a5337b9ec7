/*
 * Request bean that XStream writes as GetAppAboutUs; build it empty and set the fields, or pass
 * all three through the secondary constructor.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetAppAboutUs")
class GetAppAboutUsRequset():RequsetBean() {
    constructor(usermob:String, memberno:String, InfoType:String):this(){ this.usermob=usermob; this.memberno=memberno; this.InfoType=InfoType }
    var InfoType:String=""//1公司介绍;2版本信息;3欢迎页面;4隐私政策;5发货车主服务协议
    var memberno:String=""
    var usermob:String=""
}

package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * XStream writes the alias as Login__MobCode; UserMapper.Login_MobCode folds "__" back to "_".
 */
@XStreamAlias("Login_MobCode")
class LoginMobCodeRequest(var mob: String = "", var code: String = "") : RequsetBean()

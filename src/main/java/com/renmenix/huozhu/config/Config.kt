package com.renmenix.huozhu.config

/**
 * 渠道token，随页面统计(PageDot)上报。const 不生成 getter，所以下面的 getTttoken() 不会与它冲突。
 */
const val tttoken: String = ""

fun getTttoken(): String = tttoken

/**
 * 客服电话，GetCSLink 取到后会被改写。
 */
var KEFUDIANHUA: String = ""

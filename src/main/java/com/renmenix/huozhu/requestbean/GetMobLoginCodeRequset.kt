/*
 * Single-field body; the default lets it be built without arguments.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetMobLoginCode")
class GetMobLoginCodeRequset(var mob: String = "") : RequsetBean()

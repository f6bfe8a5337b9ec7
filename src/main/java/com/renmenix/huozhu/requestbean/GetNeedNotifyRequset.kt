/*
 * No fields of its own; the body carries only what RequsetBean holds.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetNeedNotify")
class GetNeedNotifyRequset : RequsetBean()

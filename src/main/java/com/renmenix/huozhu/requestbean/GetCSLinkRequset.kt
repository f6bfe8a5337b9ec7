/*
 * Request bean with no fields of its own, which XStream writes as GetCSLink.
 */
package com.renmenix.huozhu.requestbean

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("GetCSLink")
class GetCSLinkRequset : RequsetBean()

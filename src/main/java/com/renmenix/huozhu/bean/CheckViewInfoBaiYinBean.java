package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 查看联系方式 (CheckViewInfoBaiYin). The same elements as CheckViewInfoBean; the caller parses it
 * strictly, so the reply must carry no other element.
 */
@XStreamAlias("Root")
public class CheckViewInfoBaiYinBean extends CheckViewInfoBean {
}

package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 查看联系方式 (CheckViewInfoBaiYin). The elements of CheckViewInfoFields; the caller parses it
 * strictly, so the reply must carry no other element.
 */
@XStreamAlias("Root")
public class CheckViewInfoBaiYinBean extends CheckViewInfoFields {
}

package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 查看联系方式 (CheckViewInfo3). ReturnCode 1 shows the memo rows, 2 asks for login, 3 offers VIP.
 * The elements are those of CheckViewInfoFields.
 */
@XStreamAlias("Root")
public class CheckViewInfoBean extends CheckViewInfoFields {
}

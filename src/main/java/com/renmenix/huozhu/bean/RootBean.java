/*
 * Minimal reply mapping that holds only the ReturnCode and ReturnDesc strings from a Root element.
 * It can serve replies that carry a status alone.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/****
 * 基础信息
 */
@XStreamAlias("Root")
public class RootBean {
	// 执行的结果代码
	private String ReturnCode;

	// 执行的结果描述
	private String ReturnDesc;

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		this.ReturnCode = returnCode;
	}

	public String getReturnDesc() {
		return ReturnDesc;
	}

	public void setReturnDesc(String returnDesc) {
		this.ReturnDesc = returnDesc;
	}

}

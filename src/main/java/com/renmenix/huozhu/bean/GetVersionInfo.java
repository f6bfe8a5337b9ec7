/*
 * Flat mapping of a version-check reply. It holds the status pair plus NeedAuto, NeedUpdate, Memo,
 * LastestVersion and UpdtUrl, all read as strings from child elements of Root with the same names.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 获取版本信息
 */
@XStreamAlias("Root")
public class GetVersionInfo {
	/**
	 * NeedAuto and NeedUpdate are kept as text, so callers must compare them as strings rather
	 * than read them as booleans.
	 */
	private String NeedAuto;

	private String ReturnCode;

	private String ReturnDesc;

	private String NeedUpdate;

	private String Memo;

	/**
	 * Spelled LastestVersion. With no alias, the XML element must use this exact spelling, so
	 * renaming the field would stop it from being filled.
	 */
	private String LastestVersion;

	private String UpdtUrl;

	public String getNeedAuto() {
		return NeedAuto;
	}

	public void setNeedAuto(String needAuto) {
		this.NeedAuto = needAuto;
	}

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

	public String getNeedUpdate() {
		return NeedUpdate;
	}

	public void setNeedUpdate(String needUpdate) {
		this.NeedUpdate = needUpdate;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public String getLastestVersion() {
		return LastestVersion;
	}

	public void setLastestVersion(String lastestVersion) {
		LastestVersion = lastestVersion;
	}

	public String getUpdtUrl() {
		return UpdtUrl;
	}

	public void setUpdtUrl(String updtUrl) {
		UpdtUrl = updtUrl;
	}

}

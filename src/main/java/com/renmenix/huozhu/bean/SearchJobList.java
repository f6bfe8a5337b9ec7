/*
 * Holds one search-result response that XStream maps to and from an XML document whose root
 * element is Root. Each scalar field binds to a child element with the same name and keeps its
 * value as text, so any numeric or flag meaning has to be parsed by callers. Three nested
 * containers, one for ads under AdviseInfo and two for cargo lists under CargoInfoTop and
 * CargoInfo, each wrap a list of listitem rows. Every member is a plain getter/setter pair with no
 * validation, so whatever the XML or a caller supplies is kept as is, including null.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The Root alias and the per-field aliases below only apply when XStream is told to process these
 * annotations, for example by processing this class or enabling auto-detection; otherwise the
 * default class and field names are used as element names.
 */
@XStreamAlias("Root")
public class SearchJobList {
	/**
	 * Without an alias, XStream uses the Java field name as the element name, so these capitalized
	 * names must match the XML tags exactly, case included; renaming a field silently changes
	 * which element it reads and writes.
	 */
	private String TitleStr;
	/**
	 * The first block of title/URL fields ends in 1x, and the digit after the group number picks
	 * the slot, e.g. WQTitle13 and WQUrl13 share slot 3 of group 1.
	 */
	private String WQTopTitle1;
	private String WQTitle11;
	private String WQUrl11;
	private String WQTitle12;
	private String WQUrl12;
	private String WQTitle13;
	private String WQUrl13;
	private String WQTitle14;
	private String WQUrl14;
	/**
	 * Same layout as the group above, for group 2, with slots 21 to 24.
	 */
	private String WQTopTitle2;
	private String WQTitle21;
	private String WQUrl21;
	private String WQTitle22;
	private String WQUrl22;
	private String WQTitle23;
	private String WQUrl23;
	private String WQTitle24;
	private String WQUrl24;
	/**
	 * These group-2 display settings are all kept as strings, so a value such as a height or a
	 * show flag is not checked or converted here.
	 */
	private String ShowTipUrl2;
	private String GuideType2;
	private String GuideTitle2;
	private String ShowGuide2;
	private String AdvHeight2;
	private String AdvUrl2;
	/**
	 * Button text and URL are kept in separate fields that share a suffix, e.g. BtnStr22 goes with
	 * BtnUrl22, and they are declared from 3 down to 1.
	 */
	private String BtnUrl23;
	private String BtnStr23;
	private String BtnUrl22;
	private String BtnStr22;
	private String BtnUrl21;
	private String BtnStr21;
	private String ShowTip2;
	private String ShowBtns2;
	private String BtnUrl13;
	private String BtnStr13;
	private String BtnUrl12;
	private String BtnStr12;
	private String BtnUrl11;
	private String BtnStr11;
	private String ShowTip1;
	private String ShowBtns1;
	private String AdvUrl1;
	private String AdvHeight1;
	private String ShowGuide1;
	private String GuideTitle1;
	private String GuideType1;
	private String ShowTipUrl1;
	private String SearchStr;
	/**
	 * Kept as text, so any yes/no meaning depends on the string the producer writes; nothing here
	 * converts it to a boolean.
	 */
	private String isvip;
	/**
	 * A count stored as a string; callers must parse it and handle null or non-numeric text
	 * themselves.
	 */
	private String CargoOwnerCount;
	// 广告
	@XStreamAlias("AdviseInfo")
	private AdviseInfo adviseInfo;
	// 货源
	@XStreamAlias("CargoInfoTop")
	private CargoInfo cargoInfoTop;

	/**
	 * Uses the same CargoInfo type as cargoInfoTop, so the two lists are told apart only by their
	 * element names, CargoInfoTop and CargoInfo.
	 */
	@XStreamAlias("CargoInfo")
	private CargoInfo cargoInfo;

	/**
	 * Returns the stored container itself rather than a copy, so changes made through it change
	 * this response.
	 */
	public CargoInfo getCargoInfoTop() {
		return cargoInfoTop;
	}

	public void setCargoInfoTop(CargoInfo cargoInfoTop) {
		this.cargoInfoTop = cargoInfoTop;
	}

	public String getTitleStr() {
		return TitleStr;
	}

	public void setTitleStr(String titleStr) {
		TitleStr = titleStr;
	}

	public String getWQTopTitle1() {
		return WQTopTitle1;
	}

	public void setWQTopTitle1(String wQTopTitle1) {
		WQTopTitle1 = wQTopTitle1;
	}

	public String getWQTitle11() {
		return WQTitle11;
	}

	public void setWQTitle11(String wQTitle11) {
		WQTitle11 = wQTitle11;
	}

	public String getWQUrl11() {
		return WQUrl11;
	}

	public void setWQUrl11(String wQUrl11) {
		WQUrl11 = wQUrl11;
	}

	public String getWQTitle12() {
		return WQTitle12;
	}

	public void setWQTitle12(String wQTitle12) {
		WQTitle12 = wQTitle12;
	}

	public String getWQUrl12() {
		return WQUrl12;
	}

	public void setWQUrl12(String wQUrl12) {
		WQUrl12 = wQUrl12;
	}

	public String getWQTitle13() {
		return WQTitle13;
	}

	public void setWQTitle13(String wQTitle13) {
		WQTitle13 = wQTitle13;
	}

	public String getWQUrl13() {
		return WQUrl13;
	}

	public void setWQUrl13(String wQUrl13) {
		WQUrl13 = wQUrl13;
	}

	public String getWQTitle14() {
		return WQTitle14;
	}

	public void setWQTitle14(String wQTitle14) {
		WQTitle14 = wQTitle14;
	}

	public String getWQUrl14() {
		return WQUrl14;
	}

	public void setWQUrl14(String wQUrl14) {
		WQUrl14 = wQUrl14;
	}

	public String getWQTopTitle2() {
		return WQTopTitle2;
	}

	public void setWQTopTitle2(String wQTopTitle2) {
		WQTopTitle2 = wQTopTitle2;
	}

	public String getWQTitle21() {
		return WQTitle21;
	}

	public void setWQTitle21(String wQTitle21) {
		WQTitle21 = wQTitle21;
	}

	public String getWQUrl21() {
		return WQUrl21;
	}

	public void setWQUrl21(String wQUrl21) {
		WQUrl21 = wQUrl21;
	}

	public String getWQTitle22() {
		return WQTitle22;
	}

	public void setWQTitle22(String wQTitle22) {
		WQTitle22 = wQTitle22;
	}

	public String getWQUrl22() {
		return WQUrl22;
	}

	public void setWQUrl22(String wQUrl22) {
		WQUrl22 = wQUrl22;
	}

	public String getWQTitle23() {
		return WQTitle23;
	}

	public void setWQTitle23(String wQTitle23) {
		WQTitle23 = wQTitle23;
	}

	public String getWQUrl23() {
		return WQUrl23;
	}

	public void setWQUrl23(String wQUrl23) {
		WQUrl23 = wQUrl23;
	}

	public String getWQTitle24() {
		return WQTitle24;
	}

	public void setWQTitle24(String wQTitle24) {
		WQTitle24 = wQTitle24;
	}

	public String getWQUrl24() {
		return WQUrl24;
	}

	public void setWQUrl24(String wQUrl24) {
		WQUrl24 = wQUrl24;
	}

	public String getShowTipUrl2() {
		return ShowTipUrl2;
	}

	public void setShowTipUrl2(String showTipUrl2) {
		ShowTipUrl2 = showTipUrl2;
	}

	public String getGuideType2() {
		return GuideType2;
	}

	public void setGuideType2(String guideType2) {
		GuideType2 = guideType2;
	}

	public String getGuideTitle2() {
		return GuideTitle2;
	}

	public void setGuideTitle2(String guideTitle2) {
		GuideTitle2 = guideTitle2;
	}

	public String getShowGuide2() {
		return ShowGuide2;
	}

	public void setShowGuide2(String showGuide2) {
		ShowGuide2 = showGuide2;
	}

	public String getAdvHeight2() {
		return AdvHeight2;
	}

	public void setAdvHeight2(String advHeight2) {
		AdvHeight2 = advHeight2;
	}

	public String getAdvUrl2() {
		return AdvUrl2;
	}

	public void setAdvUrl2(String advUrl2) {
		AdvUrl2 = advUrl2;
	}

	public String getBtnUrl23() {
		return BtnUrl23;
	}

	public void setBtnUrl23(String btnUrl23) {
		BtnUrl23 = btnUrl23;
	}

	public String getBtnStr23() {
		return BtnStr23;
	}

	public void setBtnStr23(String btnStr23) {
		BtnStr23 = btnStr23;
	}

	public String getBtnUrl22() {
		return BtnUrl22;
	}

	public void setBtnUrl22(String btnUrl22) {
		BtnUrl22 = btnUrl22;
	}

	public String getBtnStr22() {
		return BtnStr22;
	}

	public void setBtnStr22(String btnStr22) {
		BtnStr22 = btnStr22;
	}

	public String getBtnUrl21() {
		return BtnUrl21;
	}

	public void setBtnUrl21(String btnUrl21) {
		BtnUrl21 = btnUrl21;
	}

	public String getBtnStr21() {
		return BtnStr21;
	}

	public void setBtnStr21(String btnStr21) {
		BtnStr21 = btnStr21;
	}

	public String getShowTip2() {
		return ShowTip2;
	}

	public void setShowTip2(String showTip2) {
		ShowTip2 = showTip2;
	}

	public String getShowBtns2() {
		return ShowBtns2;
	}

	public void setShowBtns2(String showBtns2) {
		ShowBtns2 = showBtns2;
	}

	public String getShowTipUrl1() {
		return ShowTipUrl1;
	}

	public void setShowTipUrl1(String showTipUrl1) {
		ShowTipUrl1 = showTipUrl1;
	}

	public String getGuideType1() {
		return GuideType1;
	}

	public void setGuideType1(String guideType1) {
		GuideType1 = guideType1;
	}

	public String getGuideTitle1() {
		return GuideTitle1;
	}

	public void setGuideTitle1(String guideTitle1) {
		GuideTitle1 = guideTitle1;
	}

	public String getShowGuide1() {
		return ShowGuide1;
	}

	public void setShowGuide1(String showGuide1) {
		ShowGuide1 = showGuide1;
	}

	public String getAdvHeight1() {
		return AdvHeight1;
	}

	public void setAdvHeight1(String advHeight1) {
		AdvHeight1 = advHeight1;
	}

	public String getAdvUrl1() {
		return AdvUrl1;
	}

	public void setAdvUrl1(String advUrl1) {
		AdvUrl1 = advUrl1;
	}

	public String getBtnUrl13() {
		return BtnUrl13;
	}

	public void setBtnUrl13(String btnUrl13) {
		BtnUrl13 = btnUrl13;
	}

	public String getBtnStr13() {
		return BtnStr13;
	}

	public void setBtnStr13(String btnStr13) {
		BtnStr13 = btnStr13;
	}

	public String getBtnUrl12() {
		return BtnUrl12;
	}

	public void setBtnUrl12(String btnUrl12) {
		BtnUrl12 = btnUrl12;
	}

	public String getBtnStr12() {
		return BtnStr12;
	}

	public void setBtnStr12(String btnStr12) {
		BtnStr12 = btnStr12;
	}

	public String getBtnUrl11() {
		return BtnUrl11;
	}

	public String getBtnStr11() {
		return BtnStr11;
	}

	public void setBtnStr11(String btnStr11) {
		BtnStr11 = btnStr11;
	}


	public void setBtnUrl11(String btnUrl11) {
		BtnUrl11 = btnUrl11;
	}

	public String getShowTip1() {
		return ShowTip1;
	}

	public void setShowTip1(String showTip1) {
		ShowTip1 = showTip1;
	}

	public String getShowBtns1() {
		return ShowBtns1;
	}

	public void setShowBtns1(String showBtns1) {
		ShowBtns1 = showBtns1;
	}

	public String getSearchStr() {
		return SearchStr;
	}

	public void setSearchStr(String searchStr) {
		SearchStr = searchStr;
	}

	public String getIsvip() {
		return isvip;
	}

	public void setIsvip(String isvip) {
		this.isvip = isvip;
	}

	public String getCargoOwnerCount() {
		return CargoOwnerCount;
	}

	public void setCargoOwnerCount(String cargoOwnerCount) {
		CargoOwnerCount = cargoOwnerCount;
	}

	public AdviseInfo getAdviseInfo() {
		return adviseInfo;
	}

	public void setAdviseInfo(AdviseInfo adviseInfo) {
		this.adviseInfo = adviseInfo;
	}
	
	
	/**
	 * Like the other counts, a string that callers parse as needed.
	 */
	private String TodayCount;
	/**
	 * Together with ReturnDesc, this carries the status of the response; nothing in this class
	 * sets or checks it.
	 */
	private String ReturnCode;// 返回代码
	private String ReturnDesc;// 返回信息
	/**
	 * PageCount and ItemCount come from the producer independently; this class does not derive one
	 * from the other or keep them consistent.
	 */
	private String PageCount;// 总页数
	private String ItemCount;// 总条数
	/**
	 * Objects built with new start with the value "0.03" until setSearchTime replaces it.
	 */
	private String SearchTime = "0.03";
	

	public String getTodayCount() {
		return TodayCount;
	}

	public void setTodayCount(String todayCount) {
		TodayCount = todayCount;
	}



	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public String getReturnDesc() {
		return ReturnDesc;
	}

	public void setReturnDesc(String returnDesc) {
		ReturnDesc = returnDesc;
	}

	public String getPageCount() {
		return PageCount;
	}

	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}

	public String getItemCount() {
		return ItemCount;
	}

	public void setItemCount(String itemCount) {
		ItemCount = itemCount;
	}

	public String getSearchTime() {
		return SearchTime;
	}

	public void setSearchTime(String searchTime) {
		SearchTime = searchTime;
	}

	/**
	 * May be null when the container was never set or the element was absent, so callers should
	 * check before reading its list.
	 */
	public CargoInfo getCargoInfo() {
		return cargoInfo;
	}

	public void setCargoInfo(CargoInfo cargoInfo) {
		this.cargoInfo = cargoInfo;
	}

	/**
	 * 广告
	 *
	 */
	public class AdviseInfo{
		/**
		 * With an implicit collection, the items sit directly under the AdviseInfo element with no
		 * extra wrapping element around the list.
		 */
		@XStreamImplicit
		private List<listitem> listitem;

		/**
		 * Returns the list held by this object, so adding or removing entries changes this
		 * container.
		 */
		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}
	}
	/**
	 * 货源
	 *
	 */
	public class CargoInfo{
		/**
		 * Uses the same implicit-list mapping as AdviseInfo, so both containers read and write
		 * rows of the same listitem type.
		 */
		@XStreamImplicit
		private List<listitem> listitem;

		/**
		 * Null until a list is set or read in, so an empty cargo section and a missing one can
		 * look different to callers.
		 */
		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}
	}
	/**
	 * A non-static inner class, so each row is tied to an enclosing SearchJobList, and code
	 * outside this class creates one with outer.new listitem(). The same row type serves both the
	 * ad list and the cargo lists, so it carries ad fields such as IsTopAdv and AdvIndex alongside
	 * cargo fields, and a row may fill only some of them.
	 */
	public class listitem{

		/**
		 * Flags such as IsTopAdv, IsAdvEnd and IsVIPLock are strings, so code testing them must
		 * compare against the exact text the producer sends.
		 */
		private String IsTopAdv;// 是否置顶广告
		private String IsAdvEnd;
		/**
		 * The sort number is text, so sorting rows by it as a string would order "10" before "9";
		 * parse it first for numeric order.
		 */
		private String SortNo;// 排序号
		private String AdvIndex;// 广告图片

		/**
		 * InfoNo and ID are stored separately and this class does not check that either one is
		 * present or unique.
		 */
		private String InfoNo;// 信息编码
		private String ID;// 信息ID
		private String Area;// 省市
		/**
		 * The field and its accessors are spelled Positon, and XStream uses that spelling as the
		 * element name, so the XML tag must match it.
		 */
		private String Positon;// 位置
		private String InfoTitle;// 标题
		private String InptTime;// 日期
		private String InfoContent;
		private String LinkMan;// 联系人
		private String UserImg;
		private String Mob;
		/**
		 * A second time value kept apart from InptTime; this class does not compare or convert the
		 * two.
		 */
		private String InptTime2;// 入库时间

		/**
		 * These display fields such as colors, lock text and purchase URL are carried through
		 * unchanged, and no VIP rule is applied here.
		 */
		private String IndexStr;
		private String VIPLockStr;
		private String VIPBuyUrl;
		private String VIPBackColor;
		private String InptTimeColor;
		private String IsVIPLock;

		public String getInfoContent() {
			return InfoContent;
		}

		public void setInfoContent(String infoContent) {
			InfoContent = infoContent;
		}

		public String getLinkMan() {
			return LinkMan;
		}

		public void setLinkMan(String linkMan) {
			LinkMan = linkMan;
		}

		public String getInfoNo() {
			return InfoNo;
		}

		public void setInfoNo(String infoNo) {
			InfoNo = infoNo;
		}

		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getArea() {
			return Area;
		}

		public void setArea(String area) {
			Area = area;
		}

		public String getPositon() {
			return Positon;
		}

		public void setPositon(String positon) {
			Positon = positon;
		}

		public String getInfoTitle() {
			return InfoTitle;
		}

		public void setInfoTitle(String infoTitle) {
			InfoTitle = infoTitle;
		}

		public String getInptTime() {
			return InptTime;
		}

		public void setInptTime(String inptTime) {
			InptTime = inptTime;
		}

		public String getUserImg() {
			return UserImg;
		}

		public void setUserImg(String userImg) {
			UserImg = userImg;
		}

		public String getMob() {
			return Mob;
		}

		public void setMob(String mob) {
			Mob = mob;
		}

		public String getInptTime2() {
			return InptTime2;
		}

		public void setInptTime2(String inptTime2) {
			InptTime2 = inptTime2;
		}

		public String getIsTopAdv() {
			return IsTopAdv;
		}

		public void setIsTopAdv(String isTopAdv) {
			IsTopAdv = isTopAdv;
		}

		public String getIsAdvEnd() {
			return IsAdvEnd;
		}

		public void setIsAdvEnd(String isAdvEnd) {
			IsAdvEnd = isAdvEnd;
		}

		public String getSortNo() {
			return SortNo;
		}

		public void setSortNo(String sortNo) {
			SortNo = sortNo;
		}

		public String getAdvIndex() {
			return AdvIndex;
		}

		public void setAdvIndex(String advIndex) {
			AdvIndex = advIndex;
		}

		public String getIndexStr() {
			return IndexStr;
		}

		public void setIndexStr(String indexStr) {
			IndexStr = indexStr;
		}

		public String getVIPLockStr() {
			return VIPLockStr;
		}

		public void setVIPLockStr(String vIPLockStr) {
			VIPLockStr = vIPLockStr;
		}

		public String getVIPBuyUrl() {
			return VIPBuyUrl;
		}

		public void setVIPBuyUrl(String vIPBuyUrl) {
			VIPBuyUrl = vIPBuyUrl;
		}

		public String getVIPBackColor() {
			return VIPBackColor;
		}

		public void setVIPBackColor(String vIPBackColor) {
			VIPBackColor = vIPBackColor;
		}

		public String getInptTimeColor() {
			return InptTimeColor;
		}

		public void setInptTimeColor(String inptTimeColor) {
			InptTimeColor = inptTimeColor;
		}

		/**
		 * Returns the lock flag as raw text; the row content is not hidden or changed here based
		 * on it.
		 */
		public String getIsVIPLock() {
			return IsVIPLock;
		}

		public void setIsVIPLock(String isVIPLock) {
			IsVIPLock = isVIPLock;
		}
		
		
	}
}

/*
 * Maps a viewing-history reply. It holds the status pair, PageCount and ItemCount strings, and a
 * CargoInfo section listing recently viewed cargo records. Here the record class listitem is
 * declared at the top level of GetWorkViewHistory, so both wrapper classes, MyCargoInfo and
 * AdviseInfo, hold lists of that same record type. XStream fills the object from the Root element.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 查看历史
 */
@XStreamAlias("Root")
public class GetWorkViewHistory {
	// 最近查看货源
	@XStreamAlias("CargoInfo")
	private MyCargoInfo CargoInfo;

	/**
	 * PageCount and ItemCount are read as given, not worked out from the list, and nothing here
	 * checks them against the number of records.
	 */
	private String ReturnCode;
	private String ReturnDesc;
	private String PageCount;
	// 总数
	private String ItemCount;

	

	/**
	 * Has the same shape as MyCargoInfo: an implicit list of the outer listitem records placed
	 * directly under its element.
	 */
	public class AdviseInfo {
		@XStreamImplicit
		private List<listitem> listitem;

		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}
	}
 

	/**
	 * Filled from the CargoInfo element through the field alias. It declares no listitem of its
	 * own, so its list holds GetWorkViewHistory.listitem records.
	 */
	public class MyCargoInfo {
		@XStreamImplicit
		private List<listitem> listitem;

		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}
	}

	public MyCargoInfo getCargoInfo() {
		return CargoInfo;
	}

	public void setCargoInfo(MyCargoInfo cargoInfo) {
		this.CargoInfo = cargoInfo;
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

	/**
	 * One viewed cargo record. InptTime and InptTime2 are stored side by side, and nothing
	 * converts one into the other. The fields are declared at the bottom of the class.
	 */
	public class listitem {
		public String getID() {
			return ID;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public String getInfoNo() {
			return InfoNo;
		}

		public void setInfoNo(String infoNo) {
			InfoNo = infoNo;
		}

		public String getLinkMan() {
			return LinkMan;
		}

		public void setLinkMan(String linkMan) {
			LinkMan = linkMan;
		}

		public String getInfoContent() {
			return InfoContent;
		}

		public void setInfoContent(String infoContent) {
			InfoContent = infoContent;
		}

		public String getArea() {
			return Area;
		}

		public void setArea(String area) {
			Area = area;
		}

		/**
		 * The accessors keep the Positon spelling of the field, so the XML element must also be
		 * named Positon.
		 */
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

		private String ID;// 标识
		// 信息编号
		private String InfoNo;
		// 联系人
		private String LinkMan;
		// 信息内容
		private String InfoContent;
		// 地区
		private String Area;
		// 位置
		private String Positon;
		// 货源标题
		private String InfoTitle;
		// 发布时间
		private String InptTime;
		// 头像
		private String UserImg;
		// 电话号码
		private String Mob;
		// 采集时间，一小时前这种格式
		private String InptTime2;

	}
}

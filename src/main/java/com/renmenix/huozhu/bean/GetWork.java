/*
 * Maps a reply listing work entries. It holds the status pair, a DescStr message, ItemCount, and a
 * Work section whose list holds entries that each carry only a ShowName. XStream builds it from
 * the Root element, and no values are parsed.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 获取所有的工作描述，包括工作描述
 */
@XStreamAlias("Root")
public class GetWork {
	// 执行的结果代码
	private String ReturnCode;

	// 执行的结果描述
	private String ReturnDesc;

	// 返回的信息
	private String DescStr;

	public String getDescStr() {
		return DescStr;
	}

	public void setDescStr(String descStr) {
		this.DescStr = descStr;
	}

	public String getItemCount() {
		return ItemCount;
	}

	public void setItemCount(String itemCount) {
		this.ItemCount = itemCount;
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

	public Work getWork() {
		return work;
	}

	public void setWork(Work work) {
		this.work = work;
	}

	/**
	 * Declared below the accessors; the position makes no difference, and XStream maps it by its
	 * name ItemCount.
	 */
	private String ItemCount;

	@XStreamAlias("Work")
	private Work work;

	public class Work {
		/**
		 * The entries sit directly under the Work element with no wrapper, and listitem here means
		 * Work.listitem.
		 */
		@XStreamImplicit
		private List<listitem> listitem;

		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}

		/**
		 * One work entry, carrying only its display name.
		 */
		public class listitem {
			public String getShowName() {
				return ShowName;
			}

			public void setShowName(String showName) {
				ShowName = showName;
			}

			private String ShowName;

		}
	}
}

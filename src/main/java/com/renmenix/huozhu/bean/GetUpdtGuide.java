/*
 * Maps the reply listing guide-page entries. It holds the status code and description, an
 * ItemCount string, and a GuideInfo section. That section lists entries with an id, version text,
 * image address, source type, order number and display time. XStream builds it from the Root
 * element, and values stay strings exactly as sent.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/***
 * 引导页相关
 */
@XStreamAlias("Root")
public class GetUpdtGuide {

	/**
	 * ItemCount is read as given and is not tied to the list size; nothing here checks that the
	 * two agree.
	 */
	private String ItemCount;

	// 执行的结果代码
	private String ReturnCode;

	// 执行的结果描述
	private String ReturnDesc;

	@XStreamAlias("GuideInfo")
	private GuideInfo guideInfo;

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

	public GuideInfo getGuideInfo() {
		return guideInfo;
	}

	public void setGuideInfo(GuideInfo guideInfo) {
		this.guideInfo = guideInfo;
	}

	public class GuideInfo {

		/**
		 * The entries sit directly under the GuideInfo element with no wrapper, and the name
		 * listitem here means GuideInfo.listitem.
		 */
		@XStreamImplicit
		private List<listitem> listitem;

		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}

		public class listitem {

			// 信息编号
			private String id;

			// 版本更新信息
			private String version;

			// 图片地址
			private String guideimg;

			// 来源类型
			private String fromtype;

			// 排序号-最小
			private String orderno;

			// 展示日期
			private String inpttime;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getVersion() {
				return version;
			}

			public void setVersion(String version) {
				this.version = version;
			}

			public String getGuideimg() {
				return guideimg;
			}

			public void setGuideimg(String guideimg) {
				this.guideimg = guideimg;
			}

			public String getFromtype() {
				return fromtype;
			}

			public void setFromtype(String fromtype) {
				this.fromtype = fromtype;
			}

			/**
			 * Returns the text as received. To order entries by it, parse it as a number first,
			 * because a string comparison puts "10" before "9".
			 */
			public String getOrderno() {
				return orderno;
			}

			public void setOrderno(String orderno) {
				this.orderno = orderno;
			}

			public String getInpttime() {
				return inpttime;
			}

			public void setInpttime(String inpttime) {
				this.inpttime = inpttime;
			}

		}
	}
}

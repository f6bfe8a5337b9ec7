/*
 * Holds the reply for a user's watched trading area. It has a status pair and one AreaInfo
 * section, and that section's single listitem carries departure and destination parts, free-text
 * area and keywords, and vehicle type and length. XStream fills it from the Root element. No code
 * here links the split province fields to the combined dep and des strings.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 设置的产生交易的关注区域
 */
@XStreamAlias("Root")
public class GetTransArea {
	private String ReturnCode;

	private String ReturnDesc;

	/**
	 * The XML element is AreaInfo, while the field and class are named advInfo and AdvInfo. Only
	 * the alias decides which element is matched.
	 */
	@XStreamAlias("AreaInfo")
	private AdvInfo advInfo;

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

	public AdvInfo getAdvInfo() {
		return advInfo;
	}

	public void setAdvInfo(AdvInfo advInfo) {
		this.advInfo = advInfo;
	}

	public class AdvInfo {
		private listitem listitem;

		public GetTransArea.AdvInfo.listitem getListitem() {
			return listitem;
		}

		public void setListitem(GetTransArea.AdvInfo.listitem listitem) {
			this.listitem = listitem;
		}

		/**
		 * The fields are declared below their accessors; their order does not matter to Java or to
		 * the mapping.
		 */
		public class listitem {
			public String getDeppro() {
				return deppro;
			}

			public void setDeppro(String deppro) {
				this.deppro = deppro;
			}

			public String getDeppre() {
				return deppre;
			}

			public void setDeppre(String deppre) {
				this.deppre = deppre;
			}

			public String getDepcou() {
				return depcou;
			}

			public void setDepcou(String depcou) {
				this.depcou = depcou;
			}

			public String getDespro() {
				return despro;
			}

			public void setDespro(String despro) {
				this.despro = despro;
			}

			public String getDespre() {
				return despre;
			}

			public void setDespre(String despre) {
				this.despre = despre;
			}

			public String getDescou() {
				return descou;
			}

			public void setDescou(String descou) {
				this.descou = descou;
			}

			// 出发省，市，区
			private String deppro, deppre, depcou;
			// 到达省，市，区
			private String despro, despre, descou;

			/**
			 * area, keywords, dep, des, carType and carLength start as empty strings, so an
			 * instance made with new returns "" for them until they are set. The six split
			 * departure and destination fields have no starting value and stay null.
			 */
			public String getArea() {
				return area;
			}

			public void setArea(String area) {
				this.area = area;
			}

			public String getKeywords() {
				return keywords;
			}

			public void setKeywords(String keywords) {
				this.keywords = keywords;
			}

			public String getDep() {
				return dep;
			}

			public void setDep(String dep) {
				this.dep = dep;
			}

			public String getDes() {
				return des;
			}

			public void setDes(String des) {
				this.des = des;
			}

			public String getCarType() {
				return carType;
			}

			public void setCarType(String carType) {
				this.carType = carType;
			}

			public String getCarLength() {
				return carLength;
			}

			public void setCarLength(String carLength) {
				this.carLength = carLength;
			}

			// 省市区
			private String area = "";
			// 关键字
			private String keywords = "";
			// 出发地
			private String dep = "";
			// 目的地
			private String des = "";
			// 车型
			private String carType = "";
			// 车长
			private String carLength = "";

		}
	}
}

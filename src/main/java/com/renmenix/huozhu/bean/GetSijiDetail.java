/*
 * Maps the XML reply that opens one posted cargo listing. XStream turns the Root element into this
 * object and each child section into an instance of a nested inner class. Besides the
 * ReturnCode/ReturnDesc status pair, the reply has three sections: TransDetail holds one cargo
 * record, InfoType holds a list of name-and-URL entries, and RelInfo holds a list of contact,
 * route, price and membership records. Nothing here checks or converts values; every field stays a
 * string as received, and the getters hand back the stored references.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 司机查看发布的货源详情
 */
@XStreamAlias("Root")
public class GetSijiDetail {
	/**
	 * Filled from the RelInfo element. Because RelInfo is a non-static inner class, Java code can
	 * only create one through an existing GetSijiDetail, as in outer.new RelInfo().
	 */
	@XStreamAlias("RelInfo")
	private RelInfo relInfo;// 联系方式

	/**
	 * Filled from the InfoType element, whose entries each pair a TypeName with a Url.
	 */
	@XStreamAlias("InfoType")
	private InfoType infoType;// 可以发布的方式

	/**
	 * These have no alias, so XStream matches them by field name: the elements must be spelled
	 * ReturnCode and ReturnDesc, with the same capitals.
	 */
	private String ReturnCode, ReturnDesc;

	/**
	 * Unlike the two list sections above, this section carries one record rather than a list.
	 */
	@XStreamAlias("TransDetail")
	private TransDetail transDetail;// 货源信息

	public RelInfo getRelInfo() {
		return relInfo;
	}

	public void setRelInfo(RelInfo relInfo) {
		this.relInfo = relInfo;
	}

	public InfoType getInfoType() {
		return infoType;
	}

	public void setInfoType(InfoType infoType) {
		this.infoType = infoType;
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

	public TransDetail getTransDetail() {
		return transDetail;
	}

	public void setTransDetail(TransDetail transDetail) {
		this.transDetail = transDetail;
	}

	// 货源信息
	public class TransDetail {
		@XStreamAlias("listitem")
		private listitem listitem;

		public GetSijiDetail.TransDetail.listitem getListitem() {
			return listitem;
		}

		public void setListitem(GetSijiDetail.TransDetail.listitem listitem) {
			this.listitem = listitem;
		}

		/**
		 * Flat record of one cargo posting. No field has a starting value, so any element missing
		 * from the reply leaves its field null.
		 */
		public class listitem {
			private String ID;// 编码
			private String Mob;// 手机号
			// 出发省份
			private String Pro;
			// 出发城市
			private String Pre;
			// 车型
			private String CarType;
			// 货物规格
			private String GoodsType;
			// 出发区县
			private String Area;
			// 联系人
			private String LinkMan;
			// 索引
			private String IndexStr;
			// 运输单号
			private String TransNum;
			// 备注
			private String Remark;
			// 信息编号
			private String InfoNum;
			// 发布时间
			private String InptDate;
			// 发布时间(字符串，格式2015-10-26 12:23:22)
			private String InptTime;
			// 头像
			private String HeadSrc;

			public String getID() {
				return ID;
			}

			public void setID(String iD) {
				ID = iD;
			}

			public String getMob() {
				return Mob;
			}

			public void setMob(String mob) {
				Mob = mob;
			}

			public String getPro() {
				return Pro;
			}

			public void setPro(String pro) {
				Pro = pro;
			}

			public String getPre() {
				return Pre;
			}

			public void setPre(String pre) {
				Pre = pre;
			}

			public String getCarType() {
				return CarType;
			}

			public void setCarType(String carType) {
				CarType = carType;
			}

			public String getGoodsType() {
				return GoodsType;
			}

			public void setGoodsType(String goodsType) {
				GoodsType = goodsType;
			}

			public String getArea() {
				return Area;
			}

			public void setArea(String area) {
				Area = area;
			}

			public String getRemark() {
				return Remark;
			}

			public void setRemark(String remark) {
				Remark = remark;
			}

			public String getInptDate() {
				return InptDate;
			}

			public void setInptDate(String inptDate) {
				InptDate = inptDate;
			}

			public String getInfoNum() {
				return InfoNum;
			}

			public void setInfoNum(String infoNum) {
				InfoNum = infoNum;
			}

			public String getHeadSrc() {
				return HeadSrc;
			}

			public void setHeadSrc(String headSrc) {
				HeadSrc = headSrc;
			}

			public String getLinkMan() {
				return LinkMan;
			}

			public void setLinkMan(String linkMan) {
				LinkMan = linkMan;
			}

			public String getIndexStr() {
				return IndexStr;
			}

			public void setIndexStr(String indexStr) {
				IndexStr = indexStr;
			}

			public String getTransNum() {
				return TransNum;
			}

			public void setTransNum(String transNum) {
				TransNum = transNum;
			}

			public String getInptTime() {
				return InptTime;
			}

			public void setInptTime(String inptTime) {
				InptTime = inptTime;
			}
		}
	}

	/**
	 * Inside InfoType the name listitem refers to InfoType.listitem, the member class declared
	 * below, and not to the TransDetail or RelInfo classes of the same name.
	 */
	public class InfoType {

		@XStreamImplicit
		private List<listitem> listitem;

		/**
		 * Returns the stored list itself, so a change made through it also changes this object.
		 */
		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}

		/**
		 * One entry, holding a type label and its URL.
		 */
		public class listitem {

			private String TypeName;// 类型名称

			private String Url;// 支付URL

			public String getTypeName() {
				return TypeName;
			}

			public void setTypeName(String typeName) {
				TypeName = typeName;
			}

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				Url = url;
			}
		}
	}

	/**
	 * Works like InfoType: the listitem name here means RelInfo.listitem, and the implicit list
	 * puts the records directly under the RelInfo element.
	 */
	public class RelInfo {
		@XStreamImplicit
		private List<listitem> listitem;

		public List<listitem> getListitem() {
			return listitem;
		}

		public void setListitem(List<listitem> listitem) {
			this.listitem = listitem;
		}

		/**
		 * Field names mix capitalised (Mob, LinkMan, Price) and lower-case (dep, inpttime,
		 * userimg) forms. None has an alias, so each XML element must match its field's exact
		 * case.
		 */
		public class listitem {

			private String Mob;

			private String LinkMan;// 货主名称

			private String UserType;// 认证用户

			private String TransType;

			private String TransTypeDesc;

			/**
			 * IsTopAdv, IsVIP and VIPDate are kept as plain text; nothing here parses them into
			 * booleans or dates.
			 */
			private String IsTopAdv;

			private String IsVIP;

			private String VIPDate;

			/**
			 * dep holds the departure place as one string, beside three separate departure fields.
			 * des and its three siblings do the same for the destination. Nothing keeps the
			 * combined and split values consistent.
			 */
			private String dep;// 出发地
			private String depPro;// 出发地
			private String depPre;// 出发地
			private String depCou;// 出发地
			private String des;// 目的地
			private String desPro;// 目的地
			private String desPre;// 目的地
			private String desCou;// 目的地
			private String inpttime;// 发布时间
			private String userno;
			private String weight;
			private String id;

			private String infono;// 货源编码

			private String goodstype;// 货物类型
			private String content;// 货源描述
			private String userimg;
			private String Price;
			private String Unit;

			public String getIsTopAdv() {
				return IsTopAdv;
			}

			public void setIsTopAdv(String isTopAdv) {
				IsTopAdv = isTopAdv;
			}

			public String getIsVIP() {
				return IsVIP;
			}

			public void setIsVIP(String isVIP) {
				IsVIP = isVIP;
			}

			public String getMemType() {
				return MemType;
			}

			public void setMemType(String memType) {
				MemType = memType;
			}

			/**
			 * MemType is declared after its accessors. Java allows this, and XStream still maps
			 * the field from a MemType element.
			 */
			private String MemType;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getInfono() {
				return infono;
			}

			public void setInfono(String infono) {
				this.infono = infono;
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

			public String getDepPro() {
				return depPro;
			}

			/**
			 * The parameter is named dep, but this writes depPro. The other five split setters
			 * follow the same pattern with dep or des as the parameter name.
			 */
			public void setDepPro(String dep) {
				this.depPro = dep;
			}

			public String getDepPre() {
				return depPre;
			}

			public void setDepPre(String dep) {
				this.depPre = dep;
			}

			public String getDepCou() {
				return depCou;
			}

			public void setDepCou(String dep) {
				this.depCou = dep;
			}

			public String getDesPro() {
				return desPro;
			}

			public void setDesPro(String des) {
				this.desPro = des;
			}

			public String getDesPre() {
				return desPre;
			}

			public void setDesPre(String des) {
				this.desPre = des;
			}

			public String getDesCou() {
				return desCou;
			}

			public void setDesCou(String des) {
				this.desCou = des;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getInpttime() {
				return inpttime;
			}

			public void setInpttime(String inpttime) {
				this.inpttime = inpttime;
			}

			public String getUserimg() {
				return userimg;
			}

			public void setUserimg(String userimg) {
				this.userimg = userimg;
			}

			public String getLinkMan() {
				return LinkMan;
			}

			public void setLinkMan(String linkMan) {
				LinkMan = linkMan;
			}

			public String getUserType() {
				return UserType;
			}

			public void setUserType(String userType) {
				UserType = userType;
			}

			public String getTransType() {
				return TransType;
			}

			public void setTransType(String transType) {
				TransType = transType;
			}

			public String getTransTypeDesc() {
				return TransTypeDesc;
			}

			public void setTransTypeDesc(String transTypeDesc) {
				TransTypeDesc = transTypeDesc;
			}

			public String getMob() {
				return Mob;
			}

			public void setMob(String mob) {
				Mob = mob;
			}

			public String getUserno() {
				return userno;
			}

			public void setUserno(String userno) {
				this.userno = userno;
			}

			public String getWeight() {
				return weight;
			}

			public void setWeight(String weight) {
				this.weight = weight;
			}

			public String getGoodstype() {
				return goodstype;
			}

			public void setGoodstype(String goodstype) {
				this.goodstype = goodstype;
			}

			public String getPrice() {
				return Price;
			}

			public void setPrice(String price) {
				Price = price;
			}

			public String getUnit() {
				return Unit;
			}

			public void setUnit(String unit) {
				Unit = unit;
			}

			public String getVIPDate() {
				return VIPDate;
			}

			public void setVIPDate(String vIPDate) {
				VIPDate = vIPDate;
			}
		}
	}
}

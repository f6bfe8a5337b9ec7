/*
 * Parses the driver search reply rooted at Root: a status pair, an advert page and its height, two
 * parallel header blocks, VIP and paging strings, and two row lists. The second header block
 * repeats the first field for field, with the block number as the suffix digit or as the first of
 * two digits (WQTitle11 to 14 against WQTitle21 to 24, BtnStr11 to 13 against BtnStr21 to 23).
 * ZhaoSijiFragment reads the rows and PageCount through Kotlin property syntax. The Btn11, Btn12,
 * Btn13, ShowTip1, Wq13 and Wq14 click listeners open URLs from block 1. Every value is text,
 * filled by XStream reflection from the element of the same name.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 找车源列表 (SearchSijiList). The header fields repeat SearchJobList's; appadv (a web page or "") and
 * advheight (dp) are read through the lower-case getters getappadv() and getadvheight().
 * isvip "1" pages through TransInfo; otherwise TransInfoTop is shown.
 */
@XStreamAlias("Root")
public class SearchSijiList {
    private String ReturnCode;
    private String ReturnDesc;
    private String appadv;
    private String advheight;
    private String SearchStr;
    /**
     * First header block: a top title, four WQ title and URL pairs, a tip and its URL, a button
     * flag with three button labels and URLs, an advert URL and height, and a guide flag, title
     * and type.
     */
    private String WQTopTitle1;
    private String WQTitle11;
    private String WQTitle12;
    private String WQTitle13;
    private String WQTitle14;
    private String WQUrl11;
    private String WQUrl12;
    private String WQUrl13;
    private String WQUrl14;
    private String ShowTip1;
    private String ShowTipUrl1;
    private String ShowBtns1;
    private String BtnStr11;
    private String BtnStr12;
    private String BtnStr13;
    private String BtnUrl11;
    private String BtnUrl12;
    private String BtnUrl13;
    private String AdvUrl1;
    private String AdvHeight1;
    private String ShowGuide1;
    private String GuideTitle1;
    private String GuideType1;
    /**
     * Second header block, laid out exactly like the first with 2 in place of 1; it is filled from
     * the elements carrying the other digit.
     */
    private String WQTopTitle2;
    private String WQTitle21;
    private String WQTitle22;
    private String WQTitle23;
    private String WQTitle24;
    private String WQUrl21;
    private String WQUrl22;
    private String WQUrl23;
    private String WQUrl24;
    private String ShowTip2;
    private String ShowTipUrl2;
    private String ShowBtns2;
    private String BtnStr21;
    private String BtnStr22;
    private String BtnStr23;
    private String BtnUrl21;
    private String BtnUrl22;
    private String BtnUrl23;
    private String AdvUrl2;
    private String AdvHeight2;
    private String ShowGuide2;
    private String GuideTitle2;
    private String GuideType2;
    /**
     * isvip, PageCount and ItemCount are strings. onLoadMore calls pageCount.toInt(), so PageCount
     * must be a decimal integer there, such as "3"; any other value throws.
     */
    private String isvip;
    private String PageCount;
    private String ItemCount;
    /**
     * Two fields share the TransInfo type, and only the aliases decide which element fills which.
     * onLoadMore appends only transInfo's rows.
     */
    @XStreamAlias("TransInfo")
    private TransInfo transInfo;
    @XStreamAlias("TransInfoTop")
    private TransInfo transInfoTop;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getappadv() {
        return appadv;
    }

    public String getadvheight() {
        return advheight;
    }

    public String getSearchStr() {
        return SearchStr;
    }

    public String getWQTopTitle1() {
        return WQTopTitle1;
    }

    public String getWQTitle11() {
        return WQTitle11;
    }

    public String getWQTitle12() {
        return WQTitle12;
    }

    public String getWQTitle13() {
        return WQTitle13;
    }

    public String getWQTitle14() {
        return WQTitle14;
    }

    /**
     * Kotlin sees getWQUrl11 to getWQUrl14 as the properties wqUrl11 to wqUrl14, which is the form
     * Wq13ClickListener and Wq14ClickListener read.
     */
    public String getWQUrl11() {
        return WQUrl11;
    }

    public String getWQUrl12() {
        return WQUrl12;
    }

    public String getWQUrl13() {
        return WQUrl13;
    }

    public String getWQUrl14() {
        return WQUrl14;
    }

    public String getShowTip1() {
        return ShowTip1;
    }

    /**
     * ShowTip1ClickListener opens this value, reading it as bean.showTipUrl1.
     */
    public String getShowTipUrl1() {
        return ShowTipUrl1;
    }

    public String getShowBtns1() {
        return ShowBtns1;
    }

    public String getBtnStr11() {
        return BtnStr11;
    }

    public String getBtnStr12() {
        return BtnStr12;
    }

    public String getBtnStr13() {
        return BtnStr13;
    }

    /**
     * The Btn11, Btn12 and Btn13 click listeners open these three values, read from Kotlin as
     * btnUrl11 to btnUrl13.
     */
    public String getBtnUrl11() {
        return BtnUrl11;
    }

    public String getBtnUrl12() {
        return BtnUrl12;
    }

    public String getBtnUrl13() {
        return BtnUrl13;
    }

    public String getAdvUrl1() {
        return AdvUrl1;
    }

    public String getAdvHeight1() {
        return AdvHeight1;
    }

    public String getShowGuide1() {
        return ShowGuide1;
    }

    public String getGuideTitle1() {
        return GuideTitle1;
    }

    public String getGuideType1() {
        return GuideType1;
    }

    public String getWQTopTitle2() {
        return WQTopTitle2;
    }

    public String getWQTitle21() {
        return WQTitle21;
    }

    public String getWQTitle22() {
        return WQTitle22;
    }

    public String getWQTitle23() {
        return WQTitle23;
    }

    public String getWQTitle24() {
        return WQTitle24;
    }

    public String getWQUrl21() {
        return WQUrl21;
    }

    public String getWQUrl22() {
        return WQUrl22;
    }

    public String getWQUrl23() {
        return WQUrl23;
    }

    public String getWQUrl24() {
        return WQUrl24;
    }

    public String getShowTip2() {
        return ShowTip2;
    }

    public String getShowTipUrl2() {
        return ShowTipUrl2;
    }

    public String getShowBtns2() {
        return ShowBtns2;
    }

    public String getBtnStr21() {
        return BtnStr21;
    }

    public String getBtnStr22() {
        return BtnStr22;
    }

    public String getBtnStr23() {
        return BtnStr23;
    }

    public String getBtnUrl21() {
        return BtnUrl21;
    }

    public String getBtnUrl22() {
        return BtnUrl22;
    }

    public String getBtnUrl23() {
        return BtnUrl23;
    }

    public String getAdvUrl2() {
        return AdvUrl2;
    }

    public String getAdvHeight2() {
        return AdvHeight2;
    }

    public String getShowGuide2() {
        return ShowGuide2;
    }

    public String getGuideTitle2() {
        return GuideTitle2;
    }

    public String getGuideType2() {
        return GuideType2;
    }

    public String getIsvip() {
        return isvip;
    }

    /**
     * After each loaded page, the fragment converts this to an int and passes it to noMorePage.
     */
    public String getPageCount() {
        return PageCount;
    }

    public String getItemCount() {
        return ItemCount;
    }

    /**
     * Read from Kotlin as bean.transInfo. onLoadMore dereferences its listitem list directly, so
     * if the reply has no TransInfo element this returns null and that call throws
     * NullPointerException.
     */
    public TransInfo getTransInfo() {
        return transInfo;
    }

    public TransInfo getTransInfoTop() {
        return transInfoTop;
    }

    /**
     * Both TransInfo and TransInfoTop use this type; only their element names differ.
     */
    public class TransInfo {
        /**
         * Implicit list: rows sit directly inside TransInfo or TransInfoTop, with no wrapper
         * element.
         */
        @XStreamImplicit
        private List<listitem> listitem;

        public List<listitem> getListitem() {
            return listitem;
        }
    }

    /**
     * One row of either list. It has the same fourteen text fields as GetMyTransInfo's row class,
     * declared again here at the outer level.
     */
    public class listitem {
        private String userimg;
        private String IndexStr;
        private String LinkMan;
        private String TransNum;
        private String inpttime;
        private String InptTimeColor;
        private String dep;
        private String des;
        private String CarType;
        private String VIPBackColor;
        private String VIPLockStr;
        private String VIPBuyUrl;
        private String infono;
        private String AdvIndex;

        public String getUserimg() {
            return userimg;
        }

        public String getIndexStr() {
            return IndexStr;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public String getTransNum() {
            return TransNum;
        }

        public String getInpttime() {
            return inpttime;
        }

        public String getInptTimeColor() {
            return InptTimeColor;
        }

        public String getDep() {
            return dep;
        }

        public String getDes() {
            return des;
        }

        public String getCarType() {
            return CarType;
        }

        public String getVIPBackColor() {
            return VIPBackColor;
        }

        public String getVIPLockStr() {
            return VIPLockStr;
        }

        public String getVIPBuyUrl() {
            return VIPBuyUrl;
        }

        public String getInfono() {
            return infono;
        }

        public String getAdvIndex() {
            return AdvIndex;
        }
    }
}

/*
 * A plain holder for the contact-view reply, filled by XStream through its private fields. The
 * subclasses CheckViewInfoBean and CheckViewInfoBaiYinBean map it to the Root element. The five
 * memo rows share one set of fields. There are no setters, so values come only from parsing, and
 * an element missing from the reply leaves its field null.
 */
package com.renmenix.huozhu.bean;

/**
 * 查看联系方式的应答 (CheckViewInfo3, CheckViewInfoBaiYin). ReturnCode 1 shows the memo rows, 2 asks for login, 3 offers VIP.
 * For each row N: MemoNew[N] is HTML ("" hides the row), VIPUrl[N] an action link, VIPSizeN a text size in sp,
 * PaddingLeftN/TopN/RightN/BottomN integers in px, which the caller parses whenever MemoNew[N] is not "".
 */
public class CheckViewInfoFields {
    /**
     * Field names are the element names, case included, because no field carries an alias.
     */
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * Row 1 is irregular: MemoNew and VIPUrl have no suffix, while VIPSize1 and the Padding fields
     * end in 1, so code that appends the row number to every name needs a special case for row 1.
     */
    private String MemoNew;
    private String VIPUrl;
    /**
     * VIPSize1 and the four paddings are kept as text, so a value like "12" becomes a number only
     * where the caller parses it.
     */
    private String VIPSize1;
    private String PaddingLeft1;
    private String PaddingTop1;
    private String PaddingRight1;
    private String PaddingBottom1;
    /**
     * From row 2 onward every field of a row ends in the row number, MemoNew2 and VIPUrl2
     * included.
     */
    private String MemoNew2;
    private String VIPUrl2;
    private String VIPSize2;
    private String PaddingLeft2;
    private String PaddingTop2;
    private String PaddingRight2;
    private String PaddingBottom2;
    private String MemoNew3;
    private String VIPUrl3;
    private String VIPSize3;
    private String PaddingLeft3;
    private String PaddingTop3;
    private String PaddingRight3;
    private String PaddingBottom3;
    private String MemoNew4;
    private String VIPUrl4;
    private String VIPSize4;
    private String PaddingLeft4;
    private String PaddingTop4;
    private String PaddingRight4;
    private String PaddingBottom4;
    private String MemoNew5;
    private String VIPUrl5;
    private String VIPSize5;
    private String PaddingLeft5;
    private String PaddingTop5;
    private String PaddingRight5;
    private String PaddingBottom5;

    /**
     * Each getter returns the raw string, which is null when its element was absent from the
     * reply.
     */
    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    /**
     * getMemoNew and getVIPUrl belong to row 1, next to getVIPSize1 and the getPadding*1 getters.
     */
    public String getMemoNew() {
        return MemoNew;
    }

    public String getVIPUrl() {
        return VIPUrl;
    }

    public String getVIPSize1() {
        return VIPSize1;
    }

    public String getPaddingLeft1() {
        return PaddingLeft1;
    }

    public String getPaddingTop1() {
        return PaddingTop1;
    }

    public String getPaddingRight1() {
        return PaddingRight1;
    }

    public String getPaddingBottom1() {
        return PaddingBottom1;
    }

    /**
     * Row 2 getters, all with the suffix 2.
     */
    public String getMemoNew2() {
        return MemoNew2;
    }

    public String getVIPUrl2() {
        return VIPUrl2;
    }

    public String getVIPSize2() {
        return VIPSize2;
    }

    public String getPaddingLeft2() {
        return PaddingLeft2;
    }

    public String getPaddingTop2() {
        return PaddingTop2;
    }

    public String getPaddingRight2() {
        return PaddingRight2;
    }

    public String getPaddingBottom2() {
        return PaddingBottom2;
    }

    /**
     * Row 3 getters, all with the suffix 3.
     */
    public String getMemoNew3() {
        return MemoNew3;
    }

    public String getVIPUrl3() {
        return VIPUrl3;
    }

    public String getVIPSize3() {
        return VIPSize3;
    }

    public String getPaddingLeft3() {
        return PaddingLeft3;
    }

    public String getPaddingTop3() {
        return PaddingTop3;
    }

    public String getPaddingRight3() {
        return PaddingRight3;
    }

    public String getPaddingBottom3() {
        return PaddingBottom3;
    }

    /**
     * Row 4 getters, all with the suffix 4.
     */
    public String getMemoNew4() {
        return MemoNew4;
    }

    public String getVIPUrl4() {
        return VIPUrl4;
    }

    public String getVIPSize4() {
        return VIPSize4;
    }

    public String getPaddingLeft4() {
        return PaddingLeft4;
    }

    public String getPaddingTop4() {
        return PaddingTop4;
    }

    public String getPaddingRight4() {
        return PaddingRight4;
    }

    public String getPaddingBottom4() {
        return PaddingBottom4;
    }

    /**
     * Row 5 is the last row the class holds, so a MemoNew6 element would be an unknown element and
     * would fail the strict parse of the CheckViewInfoBaiYin reply.
     */
    public String getMemoNew5() {
        return MemoNew5;
    }

    public String getVIPUrl5() {
        return VIPUrl5;
    }

    public String getVIPSize5() {
        return VIPSize5;
    }

    public String getPaddingLeft5() {
        return PaddingLeft5;
    }

    public String getPaddingTop5() {
        return PaddingTop5;
    }

    public String getPaddingRight5() {
        return PaddingRight5;
    }

    public String getPaddingBottom5() {
        return PaddingBottom5;
    }
}

/*
 * Holds the flat contents of a single Root element: the status pair plus isNeed and four memo
 * strings. XStream fills each one by reflection from the element of the same name, and they are
 * exposed only through getters.
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 是否提示 (GetNeedNotify). isNeed "1" shows the dialog: memo title, memo2 text, memo3 and memo4 the buttons.
 */
@XStreamAlias("Root")
public class GetNeedNotify {
    private String ReturnCode;
    private String ReturnDesc;
    /**
     * Kept as a string, so any check against it is a text comparison.
     */
    private String isNeed;
    private String memo;
    private String memo2;
    private String memo3;
    private String memo4;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getIsNeed() {
        return isNeed;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemo2() {
        return memo2;
    }

    public String getMemo3() {
        return memo3;
    }

    public String getMemo4() {
        return memo4;
    }
}

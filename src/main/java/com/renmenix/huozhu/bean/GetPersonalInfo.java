/*
 * Parses a Root reply whose PersonalInfo element wraps a single listitem carrying a head image
 * source and a user name. A caller reaches them through getPersonalInfo() and then getListitem().
 */
package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 个人信息 (GetPersonalInfo). PersonalInfo holds one listitem.
 */
@XStreamAlias("Root")
public class GetPersonalInfo {
    private String ReturnCode;
    private String ReturnDesc;
    @XStreamAlias("PersonalInfo")
    private PersonalInfo personalInfo;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public class PersonalInfo {
        /**
         * A single field rather than an implicit list, so the listitem element is read as one
         * nested object.
         */
        private listitem listitem;

        public listitem getListitem() {
            return listitem;
        }

        public class listitem {
            private String headsrc100;
            private String userName;

            public String getHeadsrc100() {
                return headsrc100;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

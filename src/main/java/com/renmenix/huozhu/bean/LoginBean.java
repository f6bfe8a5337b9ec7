package com.renmenix.huozhu.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 登录用户. Login_MobCode, Login_QQUnion/WXUnion, BindUnionLogin, GetMobByToken and ReLogin all
 * answer with it, and BaseApplication keeps it. isBindQQ/isBindWX "0" means the union id is not bound yet.
 * MemberUser holds one listitem, not a list.
 */
@XStreamAlias("Root")
public class LoginBean {
    private String ReturnCode;
    private String ReturnDesc;
    private String isBindQQ;
    private String isBindWX;
    @XStreamAlias("MemberUser")
    private MemberUser memberUser;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnDesc() {
        return ReturnDesc;
    }

    public String getIsBindQQ() {
        return isBindQQ;
    }

    public String getIsBindWX() {
        return isBindWX;
    }

    public MemberUser getMemberUser() {
        return memberUser;
    }

    public class MemberUser {
        private listitem listitem;

        public listitem getListitem() {
            return listitem;
        }

        public class listitem {
            private String memberNo;
            private String mob;
            private String userName;

            public String getMemberNo() {
                return memberNo;
            }

            public String getMob() {
                return mob;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}

/*
 * Holds the logged-in user's organization code, organization name, user kind and parent
 * organization code as a plain serializable bean. SpringmvcController.getUserSession reads it back
 * from the HTTP session under the key userSession and casts it, so whatever stores it must use
 * that key and this type.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserSession implements Serializable {
    /**
     * Kept fixed so a serialized session keeps deserializing after compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /** 用户所属机构代码 **/
    private String userPcode;
    /** 机构名称 **/
    private String merberCompname;
    /** 用户性质：company机构、buy采购员 **/
    private String userinfoQuality;
    /** 上级机构代码 **/
    private String userinfoParentCode;

    public String getUserPcode() {
        return userPcode;
    }
    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }
    public String getMerberCompname() {
        return merberCompname;
    }
    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }
    public String getUserinfoQuality() {
        return userinfoQuality;
    }
    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }
    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }
    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }
}

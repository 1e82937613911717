package com.lantebex.silvertesco.model.login;

/**
 * The register reply: the new member's session. token goes into the Authorization header of
 * later calls. realName and headimg are typed Object, as the caller casts them to String; the
 * server sends a String or null for both.
 */
public class RegisterInfo {

    private String token;
    private int memberId;
    private String phone;
    private boolean isReal;
    private Object realName;
    private Object headimg;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getHeadimg() {
        return headimg;
    }

    public void setHeadimg(Object headimg) {
        this.headimg = headimg;
    }
}

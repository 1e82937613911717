package com.lantebex.silvertesco.model.login;

/**
 * The login reply: the member's session, with the same keys as the register reply. token goes
 * into the Authorization header of later calls. realName and headimg are Strings here (a
 * caller's (String) cast still compiles); the server sends a String or null for both.
 */
public class LoginInfo {

    private String token;
    private int memberId;
    private String phone;
    private boolean isReal;
    private String realName;
    private String headimg;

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}

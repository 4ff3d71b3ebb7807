/*
 * Read-only user profile: id, coin balance, nickname, avatar, email, mobile, VIP flags and VIP
 * time text. UserAuthManager stores it as JSON under the preference key user and reads it back.
 */
package com.bradevia.jiewu.model.prop;

public class UserModel {
    int id, coin;
    String nickName, avatar, email, mobile, vipTime;
    boolean vip, foreverVip;

    public int getId() { return id; }
    public int getCoin() { return coin; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getVipTime() { return vipTime; }
    public boolean isVip() { return vip; }
    public boolean isForeverVip() { return foreverVip; }
}

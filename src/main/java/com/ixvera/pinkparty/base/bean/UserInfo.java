package com.ixvera.pinkparty.base.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it (field names are the JSON keys). Java because callers
 * read is_real both as a field and as is_real(). No member may be named type or binding: callers
 * read those names inside userInfo?.apply {} and mean their own.
 */
public class UserInfo implements Serializable {
    public String id;
    public String user_token;
    public String sig;
    public String phone;
    public String mobile;
    public String _mobile;
    public String nickname;
    public String avatar;
    /** "0" profile not completed, "1" / "2" the chosen sex. */
    public String gender;
    /** 1 when real-name verified. */
    public int is_real;
    /** "1" VIP, "0" not. */
    public String user_vip;
    public String user_vip_last_time;
    public int userlevel_id;
    public String user_money;
    public String age;
    public String occupation;
    public String hobby;
    public String shengshiqu_city;
    public String follow_me_num;
    public String like_me_num;
    public String look_me_num;
    public String lock_me_num;

    public int is_real() {
        return is_real;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_money() {
        return user_money;
    }
}

package com.ixvera.network.noHttp.bean;

import com.blankj.utilcode.util.ToastUtils;

/** The server's envelope without data: code 1 means success. */
public class BaseResponse {
    public int code;
    public String msg;

    public boolean isSucc() {
        return code == 1;
    }

    /** Like {@link #isSucc()}; with showMsg, a failure's msg is also toasted. */
    public boolean isSucc(boolean showMsg) {
        boolean succ = isSucc();
        if (!succ && showMsg && msg != null) ToastUtils.showShort(msg);
        return succ;
    }
}

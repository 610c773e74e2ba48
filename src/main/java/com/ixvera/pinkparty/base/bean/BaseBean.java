package com.ixvera.pinkparty.base.bean;

import com.ixvera.pinkparty.base.http.MyBaseResponse;

/** The same envelope as MyBaseResponse, read through getters; its code is handed out as text. */
public class BaseBean<T> extends MyBaseResponse<T> {

    public T getData() {
        return data;
    }

    public String getCode() {
        return String.valueOf(code);
    }

    public String getMsg() {
        return msg;
    }
}

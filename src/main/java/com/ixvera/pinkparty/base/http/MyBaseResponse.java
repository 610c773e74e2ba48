package com.ixvera.pinkparty.base.http;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The server's code/msg/data envelope with a typed payload; code and msg and the success test come
 * from the network layer's BaseResponse.
 */
public class MyBaseResponse<T> extends BaseResponse {
    public T data;
}

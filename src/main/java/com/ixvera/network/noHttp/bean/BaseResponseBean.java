package com.ixvera.network.noHttp.bean;

import com.google.gson.JsonElement;

/** The envelope with its data left as JSON, for the caller to map. */
public class BaseResponseBean extends BaseResponse {
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}

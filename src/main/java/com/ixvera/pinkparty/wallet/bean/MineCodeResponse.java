/*
 * Response extending BaseResponse whose data field holds a single string code.
 */
package com.ixvera.pinkparty.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse{
    public CodeData data;
    /**
     * Inner non-static class, so creating it directly requires an enclosing MineCodeResponse
     * instance.
     */
    public class CodeData implements Serializable {
        public String code;
    }
}

/*
 * Adds two relative endpoint path constants to those inherited from BaseRequestApi.
 */
package com.ixvera.pinkparty.base;

import com.ixvera.pinkparty.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {
    public static final String URL_AGREEMENT_REGISTER = "/api/m3017/642e2cb564011";
    //月度金提币主账号余额
    public static final String URL_GET_MONTH_COIN= "/api/v2/6227236bdb84b";
}

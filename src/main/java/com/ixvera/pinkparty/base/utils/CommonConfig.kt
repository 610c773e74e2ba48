/*
 * Builds request headers carrying the signed-in user's token under "user-token". The headers
 * getter returns a new map on each read. setHeaders builds the same map and pushes it into
 * NetSetting. Both give an empty map when nobody is logged in or the token is empty.
 */
package com.ixvera.pinkparty.base.utils

import com.ixvera.network.core.NetSetting
import com.ixvera.pinkparty.base.manager.AccountManger

/**
 * 说明　:公共配置
 */
object CommonConfig {
    @JvmStatic
    val headers: HashMap<String, Any>
        get() {
            // Because a fresh map is made per read, callers may change the result without
            // affecting later reads.
            val headerMap = HashMap<String, Any>()
            //清除头信息
            headerMap.clear()
            var token: String? = ""
            if (AccountManger.getInstance().isLogin) {
                token = AccountManger.getInstance().userToken
            }
            if (!com.ixvera.base.utils.StringUtils.isEmpty(token)) {
                headerMap["user-token"] = token!!
            }
            return headerMap
        }

    //更新请求头信息
    fun setHeaders() {
        val headerMap = HashMap<String, Any>()
        //清除头信息
        headerMap.clear()
        var token = ""
        if (AccountManger.getInstance().isLogin) {
            token = AccountManger.getInstance().userToken!!
        }
        if (!com.ixvera.base.utils.StringUtils.isEmpty(token)) {
            headerMap["user-token"] = token
        }
        NetSetting.getInstance().setHeaders(headerMap)
    }
}

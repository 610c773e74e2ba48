/*
 * Holds server paths for the interaction message list, the system message list and system message
 * details, on top of BaseRequestApi.
 */
package com.ixvera.pinkparty.msg

import com.ixvera.pinkparty.base.app.BaseRequestApi

object MsgRequestApi : BaseRequestApi() {
    /**
     * 互动消息列表
     */
    const val URL_GET_INTERACTION_MSG_LIST = "/api/m3017/642bb69700d6c"

    /**
     * 系统消息列表
     */
    const val URL_GET_SYS_MSG_LIST = "/api/m3017/642a4b9485b64"

    /**
     * 系统消息详情
     */
    const val URL_GET_SYS_MSG_DET = "/api/m3017/642bbf29272dc"
}

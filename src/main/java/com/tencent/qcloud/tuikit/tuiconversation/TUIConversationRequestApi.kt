/*
 * Declares the home-data endpoint path as a constant on a BaseRequestApi object.
 */
package com.tencent.qcloud.tuikit.tuiconversation

import com.ixvera.pinkparty.base.app.BaseRequestApi

object TUIConversationRequestApi : BaseRequestApi() {
    const val URL_HOME_DATA = "/api/m3017/650572ea4d60e"
}

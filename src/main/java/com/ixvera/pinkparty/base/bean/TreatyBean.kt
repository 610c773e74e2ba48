package com.ixvera.pinkparty.base.bean

import java.io.Serializable

/** An agreement text (user agreement, privacy policy, membership rules) as shown by WebViewActivity. */
data class TreatyBean(
    val title: String? = null,
    val content: String? = null
) : Serializable

/*
 * Mutable data holder: an Int aid plus String content, create_time and title.
 */
package com.ixvera.pinkparty.wallet.bean

data class GuiZeBean(
        var aid: Int,
        var content: String,
        var create_time: String,
        var title: String
)

/*
 * Read-only value record of a privilege's image link, title and content strings.
 */
package com.ixvera.pinkparty.mine.vip.bean

data class VipPrivilegeBean(
    val imgurl: String,
    val title: String,
    val content: String
)

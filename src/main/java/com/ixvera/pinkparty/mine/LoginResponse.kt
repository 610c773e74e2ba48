/*
 * Wraps a login reply; the user info is nullable and defaults to null when absent.
 */
package com.ixvera.pinkparty.mine

import com.ixvera.pinkparty.base.bean.UserInfo

data class LoginResponse(
        val userinfo: UserInfo? = null
)

/*
 * Holds title, content and imgurl strings, all non-null and mutable.
 */
package com.ixvera.pinkparty.mine

data class InvitationRule (
    var content : String,
    var imgurl : String,
    var title : String
        )

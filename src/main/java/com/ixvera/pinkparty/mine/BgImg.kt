/*
 * Holds one background image record; InvitationActivity loads its imgurl.
 */
package com.ixvera.pinkparty.mine

data class BgImg (
    var aid : Int,
    var create_time : Int,
    var imgurl : String,
    var url : String
)

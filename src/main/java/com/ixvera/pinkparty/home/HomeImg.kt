/*
 * Pairs an Img with a count that defaults to 0.
 */
package com.ixvera.pinkparty.home

class HomeImg(
    var img: Img,
    var num: Int=0
)

/*
 * Holds a tab's id, title and selection flag, all reassignable after construction.
 */
package com.ixvera.pinkparty.home

class TabBar(
        var id: String,
        var title: String,
        var isSelected: Boolean) {

}

package com.ixvera.pinkparty.dynamic.adapter

//Tab
class TabBar(
        var id: String,
        var title: String,
        var isSelected: Boolean

)

package com.ixvera.pinkparty.base.event

/** The user with this id was blocked: lists drop their rows. */
class RefreshBlackEvent(val id: String)

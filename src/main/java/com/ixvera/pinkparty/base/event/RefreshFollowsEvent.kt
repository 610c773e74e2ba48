package com.ixvera.pinkparty.base.event

/** The follow state of the user with this id was toggled: lists flip their rows. */
class RefreshFollowsEvent(val id: String?)

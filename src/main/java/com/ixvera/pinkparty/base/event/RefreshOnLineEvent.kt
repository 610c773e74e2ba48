package com.ixvera.pinkparty.base.event

/** Asks for the online state (with location) to be reported as online or offline. */
class RefreshOnLineEvent(val isOnLine: Boolean)

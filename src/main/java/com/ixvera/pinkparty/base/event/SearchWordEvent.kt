package com.ixvera.pinkparty.base.event

/** The system config (search words among it) was reloaded. */
class SearchWordEvent

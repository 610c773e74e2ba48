package com.ixvera.pinkparty.base.event

/** The IM login finished; status 0 is success. */
class TimLoginEvent(val status: Int)

package com.ixvera.pinkparty.base.event

/** Posted by the WeChat login callback. */
class WxLoginEvent

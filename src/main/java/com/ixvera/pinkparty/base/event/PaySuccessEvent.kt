package com.ixvera.pinkparty.base.event

/** Posted when a WeChat payment reports success; PayDialog then completes the order. */
class PaySuccessEvent

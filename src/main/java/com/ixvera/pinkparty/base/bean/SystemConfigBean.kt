package com.ixvera.pinkparty.base.bean

/** The server's "user" system config; no setting is read by the app yet. */
class SystemConfigBean

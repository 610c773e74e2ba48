package com.ixvera.housemore.settings.bean

/**
 * The SMS code reply is the same bean as the login screens'.
 */
typealias SmsCodeResponse = com.ixvera.pinkparty.mine.SmsCodeResponse

package com.ixvera.housemore.settings.bean

/**
 * The payment password check reply is the same bean as the wallet's.
 */
typealias CheckPayPassBean = com.ixvera.pinkparty.wallet.bean.CheckPassBean

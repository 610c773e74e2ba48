/*
 * Operations of CodePresenter: send a verification code, and check one.
 */
package com.ixvera.housemore.settings.presenter

interface ICodeImpl {
    fun codeRequest(mobile: String?, type: String)
    fun checkCode(mobile: String?, code: String, type: String)
}

/*
 * Callbacks CodePresenter uses to deliver the send message and the check response.
 */
package com.ixvera.housemore.settings.presenter

import com.ixvera.network.noHttp.bean.BaseResponse

interface ICodeView {
    fun getCodeResponse(response: String)
    fun checkCodeResponse(response: BaseResponse)
}

/*
 * Single no-argument callback, invoked with no data and returning nothing.
 */
package com.ixvera.housemore.settings.interfaces

interface IOneBtnClickCallBack {
    fun callBack()
}

/*
 * Holds the activity and callback handed in by RealNameActivity. CallBack declares no methods.
 */
package com.ixvera.pinkparty.mine.realname

import androidx.appcompat.app.AppCompatActivity

class RealNamePresenter constructor(
    var mActivity: AppCompatActivity,
    var mCallBack: RealNamePresenter.CallBack
) {
    interface CallBack {

    }
}

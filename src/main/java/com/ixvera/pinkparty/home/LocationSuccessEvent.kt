/*
 * Carries an optional location, null by default, plus a required online flag.
 */
package com.ixvera.pinkparty.home

import com.tencent.map.geolocation.TencentLocation

class LocationSuccessEvent(
    val location: TencentLocation? = null, //定位成功数据
    val isOnline: Boolean,
)

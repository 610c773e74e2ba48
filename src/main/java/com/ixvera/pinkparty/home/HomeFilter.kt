package com.ixvera.pinkparty.home

import java.io.Serializable

/**
 * Serializable, so a non-null address is only written if HomeAddress is Serializable too. sex 0
 * means no gender filter.
 */
class HomeFilter(

    //展示弹窗未显示内容的类型【选项取反】： 0 添加更多筛选条件 地址，性别【男/女中的一种】，只看认证，优先展示在线用户，优先展示最近距离，优先展示最近活跃
    var showType :Int = 0,

    var sex: Int = 0,//显示性别 0 ：所有  1：男性 2：女性

    var isOnlySeeAuthentication: Boolean = false, //只看认证用户   true只看认证 false 不限
    var priorityOnlineUserType: Boolean = false, //优先显示在线用户类型  true 仅看在线  false 不限
    var priorityNearestDistanceType: Boolean = false, //优先显示最近用户 true仅仅看最近 false 不限
    var priorityRecentlyActiveType: Boolean = false, //优先显示最近活跃用户  true：仅仅看最近活跃 false 不限

    var address : HomeAddress? = null, //0 选取中国位置 1 对方或定位

    /**
     * 筛选的page 页面
     */
    var type: Int = 0 //0:首页筛选页面 1:附近筛选页面
) : Serializable

package com.ixvera.pinkparty.dynamic.adapter

import com.ixvera.pinkparty.base.bean.Dynamic

/**
 * 点赞
 *
 */
class DynamicLikeEvent(var data: Dynamic)

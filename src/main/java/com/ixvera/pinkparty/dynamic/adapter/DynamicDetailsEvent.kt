package com.ixvera.pinkparty.dynamic.adapter

import com.ixvera.pinkparty.base.bean.Dynamic

/**
 * 刷新动态详情
 *
 */
class DynamicDetailsEvent(var data: Dynamic)

package com.ixvera.pinkparty.dynamic.adapter

import com.ixvera.pinkparty.base.bean.Dynamic

/**
 * 举报
 *
 */
class DynamicDetailsReportEvent(var data: Dynamic)

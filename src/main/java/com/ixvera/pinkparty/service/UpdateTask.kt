package com.ixvera.pinkparty.service

/**
 * 更新任务间隔有关接口
 */
interface UpdateTask {

    /**
     * 开始进行任务
     */
    fun scheduleUpdate()

    /**
     * 取消定时任务
     */
    fun cancelTask()

    /**
     * 重置
     * 比如对于定时任务, 就是取消
     * 然后重新开始
     */
    fun reset()
}

/*
 * Counts down one hour on an IO coroutine and posts RefreshOnLineEvent(true) when the count runs
 * out, then restarts the count. Each scheduleUpdate builds a new scope, and reset cancels the
 * stored one before starting over. cancelTask posts RefreshOnLineEvent(false) and drops the scope.
 */
package com.ixvera.pinkparty.service

import com.ixvera.pinkparty.base.event.RefreshOnLineEvent
import com.tencent.mm.opensdk.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CoroutineOnLineTask : UpdateTask {
    /**
     * Seconds left: starting at 3600, the loop decrements it 3600 times, and the next tick (about
     * 3601 seconds in) posts the event.
     */
    private var checkTime = 3600
    private var scope: CoroutineScope? = null

    override fun scheduleUpdate() {
        val newScope = CoroutineScope(Dispatchers.IO)
        newScope.launch {
            while (isActive) {
                if (checkTime <= 0) {
                    EventBus.getDefault().post(RefreshOnLineEvent(true))
                    // This cancels the very scope running this loop, so its next delay throws
                    // cancellation and the loop ends while the new scope carries on.
                    reset()
                } else {
                    checkTime--
                }
                delay(1000)
            }
        }
        scope = newScope
    }

    /**
     * 重置时间等于取消定时 -> 开始定时
     */
    override fun reset() {
        scope?.cancel()
        checkTime = 3600
        Log.i("CoroutineOnLineTask", "任务重新开始了")
        scheduleUpdate()
    }

    override fun cancelTask() {
        checkTime = 3600
        Log.i("CoroutineOnLineTask", "任务被取消")
        EventBus.getDefault().post(RefreshOnLineEvent(false))
        scope?.cancel()
        scope = null
    }
}

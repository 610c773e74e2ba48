package com.ixvera.pinkparty.mine.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs blocking work (such as the one-tap token exchange) off the main thread.
 */
object ExecutorManager {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun run(task: () -> Unit) {
        executor.execute(task)
    }
}

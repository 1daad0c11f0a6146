/*
 * Runs background work on one shared process-wide thread pool.
 */
package com.valbetor.common.ui.auth

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorManager {

    /**
     * The pool holds one thread per processor and a queue of 10; when both are full,
     * CallerRunsPolicy runs the task on the thread that submitted it.
     */
    private var threadExecutor: ExecutorService = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors(),
        Runtime.getRuntime().availableProcessors(), 0L,
        TimeUnit.SECONDS, ArrayBlockingQueue(10),
        ThreadPoolExecutor.CallerRunsPolicy()
    )

    fun run(command: Runnable?) {
        threadExecutor.execute(command)
    }

}

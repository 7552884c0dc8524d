/*
 * Coalesces bursts of calls into one deferred run of the latest runnable, using CountDownTimers
 * whose tick interval equals their length so only onFinish acts. Each debounce call replaces the
 * pending runnable and restarts the debounce timer. The three-argument form also starts a flush
 * timer once, which forces a run and stops both timers. cancel drops the pending runnable without
 * running it.
 */
package de.belsanex.busguide.map

import android.os.CountDownTimer

internal class Debouncer {

    private var pendingRunnable: Runnable? = null

    private var debounceTimer: CountDownTimer? = null

    /**
     * Started only while null, so repeated calls do not push the forced run back; the debounce
     * timer firing leaves this timer running.
     */
    private var flushTimer: CountDownTimer? = null

    private fun cancelTimer() {
        debounceTimer?.cancel()
        debounceTimer = null
    }

    private fun execute() {
        pendingRunnable?.run()
        pendingRunnable = null
    }

    private fun flush() {
        flushTimer?.cancel()
        flushTimer = null

        cancelTimer()

        execute()
    }

    private fun startDebounceTimer(intervalMs: Long) {
        // A zero or negative delay runs the pending runnable immediately instead of starting a
        // timer.
        if (intervalMs > 0L) {
            debounceTimer = object : CountDownTimer(intervalMs, intervalMs) {

                override fun onFinish() {
                    execute()
                }

                override fun onTick(millisUntilFinished: Long) {}

            }
            debounceTimer?.start()
        } else {
            execute()
        }
    }

    private fun startFlushTimer(intervalMs: Long) {
        if (intervalMs > 0L) {
            flushTimer = object : CountDownTimer(intervalMs, intervalMs) {

                override fun onFinish() {
                    flush()
                }

                override fun onTick(millisUntilFinished: Long) {}

            }
            flushTimer?.start()
        }
    }

    fun cancel() {
        cancelTimer()

        flushTimer?.cancel()
        flushTimer = null

        pendingRunnable = null
    }

    fun debounce(runnable: Runnable, delayMs: Long) {
        pendingRunnable = runnable

        cancelTimer()
        startDebounceTimer(delayMs)
    }

    // Like debounce, but a flush timer started on the first call runs the pending runnable at the latest after flushDelayMs
    fun debounce(runnable: Runnable?, delayMs: Long, flushDelayMs: Long) {
        pendingRunnable = runnable

        cancelTimer()
        startDebounceTimer(delayMs)

        if (flushTimer == null) {
            startFlushTimer(flushDelayMs)
        }
    }

    // Runs the runnable at once if nothing is pending, then restarts the timers with a no-op pending runnable
    fun debounceStartFirst(runnable: Runnable, delayMs: Long, flushDelayMs: Long) {
        // A null pending runnable marks an open window. With delayMs 300, calls at 0, 100 and 200
        // ms run only the first, and the no-op runs at 500 ms and reopens the window.
        if (pendingRunnable == null) {
            runnable.run()
        }

        debounce(Runnable { }, delayMs, flushDelayMs)
    }

}

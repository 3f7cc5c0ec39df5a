package ca.talveno.mobile.android.common.utils

/**
 * Blocks the calling thread while predicate is true, for at most about maxMillis; a zero
 * intervalMillis never advances total.
 */
fun sleep(intervalMillis: Long, maxMillis: Long, predicate: () -> Boolean) {
    try {
        var total = 0L
        while (total < maxMillis && predicate()) {
            Thread.sleep(intervalMillis)
            // Counts requested sleep time, not elapsed wall time, so predicate cost is not
            // included.
            total += intervalMillis
        }
    } catch (interruptedException: InterruptedException) {
        // Finish execution if the thread gets interrupted.
    }
}

package com.evtara.media.player.android

import java.util.concurrent.atomic.AtomicInteger

/**
 * The counter lives in a companion object, so it is shared across every instance and the whole
 * process.
 */
class JasperComposeViewCounter {
    companion object {
        /**
         * A shared counter, set to 0 initially.
         */
        var counter = AtomicInteger(0)
    }
}

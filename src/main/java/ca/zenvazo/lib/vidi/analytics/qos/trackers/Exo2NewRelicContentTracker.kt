package ca.zenvazo.lib.vidi.analytics.qos.trackers

/**
 * Extends [BellExoTracker] for tracking video player.
 */
class Exo2NewRelicContentTracker : BellExoTracker() {

    /**
     * With a listener set, the listener alone decides whether the event is sent; a null listener
     * falls back to the base behaviour.
     */
    public override fun preSend(action: String, attributes: MutableMap<String, Any>): Boolean {
        return if (listener != null) {
            // The null check above and this read are separate, so the result is compared with true
            // to stay Boolean even if the listener is cleared in between.
            listener?.onPreSendEvent(action, attributes) == true
        } else {
            super.preSend(action, attributes)
        }
    }

    /**
     * Listener used for intercepting events being sent to the New Relic tracker service.
     *
     * When set, the result of onPreSendEvent is returned by [preSend] instead of the
     * default one.
     */
    var listener: Listener? = null

    interface Listener {
        fun onPreSendEvent(action: String?, attributes: MutableMap<String, Any>?): Boolean
    }

    /**
     * Sends a NewRelic 'end' call if the tracker has started. Call it once
     * you are done with the player.
     */
    fun release() {
        // Ending only a started tracker means repeated release calls send 'end' once at most, as
        // long as sendEnd clears the started state.
        if (state.isStarted) {
            sendEnd()
        }
    }

}

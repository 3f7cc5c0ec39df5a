package ca.zenvazo.jasper.player

/**
 * Records what triggered this playback session.
 */
data class JasperPlaybackSessionContext(val comingFrom: JasperPlaybackSessionContextComingFrom) {
    companion object {
        /**
         * Used when playback starts without any other trigger.
         */
        val default = JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.INITIAL_PLAYBACK)
    }
}

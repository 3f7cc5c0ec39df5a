package ca.zenvazo.jasper.player.models.ad

import ca.zenvazo.jasper.telemetry.models.JasperAdEventType

/**
 * Models the events related with advertisement.
 *
 * Each event carries its [type] and a [context] map describing the event, which is used
 * when the event is printed.
 */
sealed class JasperAdEvent(val type: JasperAdEventType, open val context: Map<String, String> = mapOf()) {
    // - region events

    /**
     * Fired when the ad starts playing, same as ad impression point.
     */
    data class AdStarted(val content: JasperAdContent): JasperAdEvent(
        type = JasperAdEventType.AD_STARTED,
        context = content.toContext()
    ) {
        /**
         * A data class generates its own toString; this override restores the sealed class format,
         * so the event prints as its type name and context instead of the content fields.
         */
        override fun toString(): String = super.toString()
    }

    /**
     * Fired when the ad has ended.
     */
    object AdEnded: JasperAdEvent(
        type = JasperAdEventType.AD_ENDED,
    )

    /**
     * Fired every time user clicks on the ad.
     */
    object AdClickThrough: JasperAdEvent(
        type = JasperAdEventType.AD_CLICK_THROUGH,
    )

    /**
     * Fired every time theres a playing error with the ad.
     */
    data class AdError(val content: JasperAdErrorContent) : JasperAdEvent(
        type = JasperAdEventType.AD_ERROR,
        context = content.toContext(),
    ) {
        override fun toString(): String = super.toString()
    }

    /**
     * Fired when the ad break starts.
     */
    data class AdBreakStarted(val content: JasperAdBreakContent): JasperAdEvent(
        type = JasperAdEventType.AD_BREAK_STARTED,
        context = content.toContext(),
    ) {
        override fun toString(): String = super.toString()
    }

    /**
     * Fired when the ad break has ended.
     */
    object AdBreakEnded: JasperAdEvent(
        type = JasperAdEventType.AD_BREAK_ENDED
    )

    /**
     * Prints the type name, followed by the context in parentheses only when the context is
     * non-empty. For example: AD_ERROR (message: "x", code: "1"). Objects with no context print
     * just their type name.
     */
    override fun toString(): String {
        val contextValues = if (context.isNotEmpty()) {
            val contextString = context
                .map { (key, value) -> "$key: \"$value\"" }
                .joinToString()
            " ($contextString)"
        } else {
            ""
        }
        return "${type.name}$contextValues"
    }
}

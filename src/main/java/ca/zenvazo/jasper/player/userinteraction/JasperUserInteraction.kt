package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import kotlinx.serialization.Serializable

/**
 * An interaction with the user interface of the player.
 *
 * @param type Type of the [JasperUserInteraction] triggered
 * @param context information related to the user interaction,
 * such as interacting with a recommendation will bring information related to this recommendation in the context.
 */
@Serializable
data class JasperUserInteraction(val type: JasperUserInteractionType, val context: Map<String, String> = emptyMap()) {

    /**
     * Example: type X with context {a=1, b=2} renders as X (a: "1", b: "2"), in the map's own
     * iteration order.
     */
    override fun toString(): String {
        // With an empty context, nothing follows the type name, with no trailing space or empty
        // parentheses.
        val contextInfos = if (context.isNotEmpty()) {
            " " + "(${context.entries.joinToString(separator = ", ") { (key, value) -> "$key: \"${value}\"" }})"
        } else ""

        return "${type.name}$contextInfos"
    }

    /**
     * Helper converter to translate user interaction information from [type] and [context] to an valid [JasperUserInteractionTelemetryEvent]
     */
    internal fun toTelemetryEvent(): JasperUserInteractionTelemetryEvent =
        JasperUserInteractionTelemetryEvent(
            type = type,
            properties = JasperUserInteractionTelemetryEventProperties(
                debugMessage = "User Interaction $this did occur",
                context = context
            )
        )
}

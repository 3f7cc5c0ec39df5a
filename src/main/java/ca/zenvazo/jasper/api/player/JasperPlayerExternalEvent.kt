package ca.zenvazo.jasper.api.player

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEventType

data class JasperPlayerExternalEvent(
    val type: JasperTelemetryEventType,
    val context: Array<JasperPlayerExternalEventContext>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JasperPlayerExternalEvent

        if (type != other.type) return false
        return context.contentEquals(other.context)
    }

    /**
     * Must agree with equals: contentHashCode gives equal arrays equal hashes, whereas the default
     * array hash depends on identity.
     */
    override fun hashCode(): Int {
        return type.hashCode() * 31 + context.contentHashCode()
    }
}

package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Has no explicit serialVersionUID, so any field change alters the computed one.
 */
data class QosAnalytics(
    val isEnabled: Boolean,
    val adsTracking: Boolean,
    val heartbeatFrequency: Long = 30000,
    val activePercentage: Float = 1.0f,
) : Serializable

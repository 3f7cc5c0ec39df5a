package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * No explicit serialVersionUID, so any change to this class alters the computed one and breaks old
 * streams.
 */
data class MParticleAnalytics(val isEnabled: Boolean) : Serializable

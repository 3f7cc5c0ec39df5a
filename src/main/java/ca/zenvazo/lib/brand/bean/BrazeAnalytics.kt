package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Braze analytics settings
 *
 */

data class BrazeAnalytics(
        val isEnabled: Boolean,
        @SerializedName("enableForLive") val isEnabledForLive: Boolean) : Serializable

package ca.zenvazo.lib.vidi.reco.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Interval is read from the JSON field "global_interval".
 */
data class DynamicBookmark(@SerializedName("global_interval") val interval: Int) : Serializable

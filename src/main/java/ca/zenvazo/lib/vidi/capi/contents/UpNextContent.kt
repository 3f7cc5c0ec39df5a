package ca.zenvazo.lib.vidi.capi.contents

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON keys are capitalised, so each field maps through an explicit serialized name.
 */
data class UpNextContent(
        @SerializedName("ContentId")
        val contentId: Int,
        @SerializedName("DestinationCode")
        val destinationCode: String
): Serializable

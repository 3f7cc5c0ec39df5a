package com.evtara.media.sdk.model.configuration.navigation.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names are the lowercase strings "team" and "league". Any other value fails to decode.
 */
@Serializable
enum class InjuriesDataType {

    /**
     *  Sports team injury data.
     */
    @SerialName(value = "team") TEAM,

    /**
     *  Sports league injury data.
     */
    @SerialName(value = "league") LEAGUE
}

package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class ScoreboardConfigurationOverrideSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) :
    OverrideSerializer<ScoreboardConfiguration>(platform, formFactor) {

    /**
     * This descriptor is declared as a primitive string, yet deserialize reads a whole JSON
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ScoreboardConfigurationOverrideSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): ScoreboardConfiguration {
        // This cast throws ClassCastException for any non-JSON format, so this serializer only
        // works with kotlinx Json.
        val jsonDecoder = decoder as JsonDecoder
        // Throws IllegalArgumentException if the element is not a JSON object, for example an
        // array or a bare string.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        val defaultScoreboardUrl = jsonObject.deserializePrimitiveString("defaultScoreboardUrl")
        val defaultNextGenScoreboardUrl = jsonObject.deserializePrimitiveString("defaultNextGenScoreboardUrl")
        val defaultGameScoreWebUrl = jsonObject.deserializePrimitiveString("defaultGameScoreWebUrl")
        val rollOverTime = jsonObject.deserializePrimitiveString("rollOverTime")
        val alwaysDisplayManageFavourites = jsonObject.deserializePrimitiveBool(
            "alwaysDisplayManageFavourites"
        )
        val nbPlayersToDisplay = jsonObject.deserializePrimitiveInt("nbPlayersToDisplay")
        val displayPlaceForLeagueDatacrunchIds: List<String>? = jsonObject.deserializeJsonArray(
            "displayPlaceForLeagueDatacrunchIds",
            jsonDecoder.json,
            String.serializer()
        )
        val imageTemplateUrl = jsonObject.deserializePrimitiveString("imageTemplateUrl")
        val teamTemplateUrl = jsonObject.deserializePrimitiveString("teamTemplateUrl")
        val leagueTabs: List<LeagueTab>? = jsonObject.deserializeJsonArray(
            "leagueTabs",
            jsonDecoder.json,
            LeagueTab.serializer()
        )
        val scheduleUrl = jsonObject.deserializePrimitiveString("scheduleUrl")
        val nextGenScheduleUrl = jsonObject.deserializePrimitiveString("nextGenScheduleUrl")

        // One default instance supplies every optional field, so changing a default in
        // ScoreboardConfiguration changes what a missing key produces here.
        val defaultScoreboardConfig = ScoreboardConfiguration()

        // The three default URLs and both schedule URLs are required: a missing key throws
        // SerializationException. Every other field falls back to the default instance.
        return ScoreboardConfiguration(
            defaultScoreboardUrl = defaultScoreboardUrl
                ?: throw SerializationException(),
            nextGenDefaultScoreboardUrl = defaultNextGenScoreboardUrl
                ?: throw SerializationException(),
            defaultGameScoreWebUrl = defaultGameScoreWebUrl
                ?: throw SerializationException(),
            rollOverTime = rollOverTime ?: defaultScoreboardConfig.rollOverTime,
            alwaysDisplayManageFavourites = alwaysDisplayManageFavourites
                ?: defaultScoreboardConfig.alwaysDisplayManageFavourites,
            nbPlayersToDisplay = nbPlayersToDisplay ?: defaultScoreboardConfig.nbPlayersToDisplay,
            displayPlaceForLeagueDatacrunchIds = displayPlaceForLeagueDatacrunchIds
                ?: defaultScoreboardConfig.displayPlaceForLeagueDatacrunchIds,
            imageTemplateUrl = imageTemplateUrl ?: defaultScoreboardConfig.imageTemplateUrl,
            teamTemplateUrl = teamTemplateUrl ?: defaultScoreboardConfig.teamTemplateUrl,
            leagueTabs = leagueTabs ?: defaultScoreboardConfig.leagueTabs,
            scheduleUrl = scheduleUrl ?: throw SerializationException(),
            nextGenScheduleUrl = nextGenScheduleUrl ?: throw SerializationException()
        )
    }

    /**
     * Encoding goes through the generated serializer as a full object, even though the descriptor
     * above declares a STRING primitive. Output is therefore not symmetric with this custom
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: ScoreboardConfiguration) =
        encoder.encodeSerializableValue(ScoreboardConfiguration.serializer(), value)
}

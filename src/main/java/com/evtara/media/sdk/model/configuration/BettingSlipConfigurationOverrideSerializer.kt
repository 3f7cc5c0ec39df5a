package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfigurationOverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class BettingSlipConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<BettingSlipConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "BettingSlipConfigurationOverrideSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): BettingSlipConfiguration {
        // Fails with ClassCastException for non-JSON formats; this serializer only works with
        // kotlinx Json.
        decoder as JsonDecoder
        // Throws if the input is not a JSON object, even though the descriptor declares a string
        // kind.
        val jsonObject = decoder.decodeJsonElement().jsonObject
        val historicalEmptyContent = deserializeJsonObject(jsonObject, "emptyContent", decoder.json, BettingSlipConfiguration.EmptyContent.serializer())
        val historicalFootNotes = deserializePrimitiveString(jsonObject, "footNotes")
        val historicalEnabled = deserializePrimitiveBool(jsonObject, "enabled")
        val historicalLinksConfiguration = deserializeJsonObject(jsonObject, "linksConfiguration", decoder.json, FanDuelLinksConfiguration.serializer())
        val historicalSponsorDialog = deserializeJsonObject(jsonObject, "sponsorDialog", decoder.json, BettingConfirmationDialogConfiguration.serializer())
        val historicalBettingLeagues = deserializeJsonArray(jsonObject, "bettingLeagues", decoder.json, BettingSlipConfiguration.BettingLeague.serializer())
        val historicalSettingsLearnMore = deserializeJsonObject(jsonObject, "settingsLearnMore", decoder.json, BettingSlipConfiguration.SettingsLearnMore.serializer())
        // The tutorial goes through its own override serializer so the same platform and form
        // factor apply to it.
        val betSlipTutorial = deserializeJsonObject(jsonObject, "betSlipTutorial", decoder.json, TutorialConfigurationOverrideSerializer(platform = platform, formFactor = formFactor))

        // Any key that is absent or fails to decode falls back field by field to the no-argument
        // defaults, so partial payloads still produce a full configuration.
        val defaultConfiguration = BettingSlipConfiguration()
        return BettingSlipConfiguration(
            emptyContent = historicalEmptyContent ?: defaultConfiguration.emptyContent,
            footNotes = historicalFootNotes ?: defaultConfiguration.footNotes,
            enabled = historicalEnabled ?: defaultConfiguration.enabled,
            linksConfiguration = historicalLinksConfiguration ?: defaultConfiguration.linksConfiguration,
            sponsorDialog = historicalSponsorDialog ?: defaultConfiguration.sponsorDialog,
            bettingLeagues = (historicalBettingLeagues as? List<BettingSlipConfiguration.BettingLeague>?) ?: defaultConfiguration.bettingLeagues,
            settingsLearnMore = historicalSettingsLearnMore ?: defaultConfiguration.settingsLearnMore,
            betSlipTutorial = betSlipTutorial ?: defaultConfiguration.betSlipTutorial,
        )
    }

    /**
     * Encoding uses the plain generated serializer, so output is the ordinary object form with no
     * override handling.
     */
    override fun serialize(encoder: Encoder, value: BettingSlipConfiguration) {
        val serializer = BettingSlipConfiguration.serializer()
        encoder.encodeSerializableValue(serializer, value)
    }
}

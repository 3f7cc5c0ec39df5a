package com.evtara.media.sdk.model.configuration.localnotifications

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class LocalNotificationsConfigurationOverrideSerializer(
  platform: ConfigOverridePlatform,
  formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<LocalNotificationsConfiguration>(platform, formFactor) {
  /**
   * The STRING descriptor is only a placeholder name; decoding reads a whole JSON object and
   * encoding delegates to the generated serializer.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalNotificationsConfigurationOverrideSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): LocalNotificationsConfiguration {
    // The cast throws if the serializer is used with a non-JSON format; the per-key reads below
    // need the raw JSON object.
    decoder as JsonDecoder
    val jsonObject = decoder.decodeJsonElement().jsonObject

    val enabled = jsonObject.deserializePrimitiveBool(LocalNotificationsConfiguration::enabled.name)
    val eventNotificationBodyTemplate = jsonObject.deserializePrimitiveString(LocalNotificationsConfiguration::eventNotificationBodyTemplate.name)
    val leagues =
      jsonObject.deserializeJsonArray<LocalNotificationsConfiguration.LeagueConfiguration>(
        LocalNotificationsConfiguration::leagues.name,
        decoder.json,
        LocalNotificationsConfiguration.LeagueConfiguration.serializer(),
      )
    val eventLimitPerSetting = jsonObject.deserializePrimitiveInt(LocalNotificationsConfiguration::eventLimitPerSetting.name)

    // Each field missing from the JSON (lookup returned null) falls back to the data class
    // default, so a partial object such as {"enabled": true} yields a template of "", no leagues
    // and a limit of 25.
    val defaults = LocalNotificationsConfiguration()
    return LocalNotificationsConfiguration(
      enabled = enabled ?: defaults.enabled,
      eventNotificationBodyTemplate = eventNotificationBodyTemplate ?: defaults.eventNotificationBodyTemplate,
      leagues = leagues ?: defaults.leagues,
      eventLimitPerSetting = eventLimitPerSetting ?: defaults.eventLimitPerSetting,
    )
  }

  /**
   * Encoding writes every field through the generated serializer, including default values.
   */
  override fun serialize(encoder: Encoder, value: LocalNotificationsConfiguration) {
    encoder.encodeSerializableValue(LocalNotificationsConfiguration.serializer(), value)
  }
}

package com.evtara.media.sdk.model.configuration.inapppurchase

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.SubscriptionPlanCollection
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class InAppPurchaseConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<InAppPurchaseConfiguration>(platform, formFactor) {

    // Required by KSerializer
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "InAppPurchaseConfigurationOverrideSerializer",
        PrimitiveKind.STRING
    )

    /**
     * Assumes a JSON decoder; any other format fails the cast with a ClassCastException before
     * anything is read.
     */
    override fun deserialize(decoder: Decoder): InAppPurchaseConfiguration {
        decoder as JsonDecoder
        val jsonObj = decoder.decodeJsonElement().jsonObject
        val includeTaxLabel = deserializePrimitiveBool(jsonObj, "includeTaxLabel")
        val legalDescription = deserializeJsonObject(
            jsonObj,
            "legalDescription",
            decoder.json,
            LocalizeText.serializer()
        )
        val subtitle = deserializeJsonObject(
            jsonObj,
            "subtitle",
            decoder.json,
            LocalizeText.serializer()
        )
        val downgradeDialog = deserializeJsonObject(
            jsonObj,
            "downgradeDialog",
            decoder.json,
            DowngradeDialogConfiguration.serializer()
        )
        // The unchecked cast is needed because the array helper's return type is not typed as this
        // list; if the cast fails, the default empty list is used.
        @Suppress("UNCHECKED_CAST")
        val subscriptionPlanCollections = deserializeJsonArray(jsonObj,
            "subscriptionPlanCollections",
            decoder.json,
            SubscriptionPlanCollection.serializer()
        ) as? List<SubscriptionPlanCollection>
        // Every field missing or unreadable in the input falls back to the constructor default, so
        // an empty object yields a fully default configuration.
        val default = InAppPurchaseConfiguration()
        return InAppPurchaseConfiguration(
            includeTaxLabel = includeTaxLabel ?: default.includeTaxLabel,
            legalDescription = legalDescription ?: default.legalDescription,
            subtitle = subtitle ?: default.subtitle,
            downgradeDialog = downgradeDialog ?: default.downgradeDialog,
            subscriptionPlanCollections = subscriptionPlanCollections
                ?: default.subscriptionPlanCollections
        )
    }

    /**
     * Encodes with the generated serializer, so output is a plain object, not the string kind the
     * descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: InAppPurchaseConfiguration) {
        encoder.encodeSerializableValue(InAppPurchaseConfiguration.serializer(), value)
    }
}

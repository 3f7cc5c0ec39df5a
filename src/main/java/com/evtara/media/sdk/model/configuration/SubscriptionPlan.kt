package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Either no plan has been configured (NotSet) or a decoded plan (Value); only Value is
 * serializable, so NotSet is never produced by decoding.
 */
sealed class SubscriptionPlan {
    object NotSet: SubscriptionPlan()
    @Serializable
    data class Value(
        val bannerText: LocalizeText? = null,
        val termsAndConditions: LocalizeText? = null,
        @SerialName("logo") val rawLogoType: LogoType = LogoType.BRAND,
        val subtitle: LocalizeText? = null,
        val promotionalText1: LocalizeText? = null,
        val promotionalText2: LocalizeText? = null,
        val promotionalText3: LocalizeText? = null,
        val name: LocalizeText,
        val description: LocalizeText,
        val inclusion: Inclusion? = null,
        val productSKU: String,
        val productName: String? = null,
        val productTier: Int
    ): SubscriptionPlan(), java.io.Serializable{
        // Derived from rawLogoType, not part of the serialized form
        @Transient val logo : ZenvaZoImageResources = rawLogoType.toZenvaZoResources()
        @Serializable
        enum class LogoType{
            // SerialName values are the exact strings in the payload; renaming an enum constant
            // keeps the wire format, but changing these strings breaks decoding.
            @SerialName("Brand")
            BRAND,
            @SerialName("TSNPlus")
            TSN_PLUS,
            @SerialName("TSN_TSNPlus")
            TSN_TSN_PLUS;
            // The when is exhaustive with no else branch, so adding a LogoType constant fails to
            // compile until it is mapped to an image resource here.
            fun toZenvaZoResources(): ZenvaZoImageResources {
                return when(this){
                    BRAND -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
                    TSN_PLUS -> ZenvaZoImageResources.TSN_PLUS_LOGO
                    TSN_TSN_PLUS -> ZenvaZoImageResources.TSN_TSN_PLUS_LOGO
                }
            }
        }
        /**
         * Unlike the plan itself, an inclusion defaults to the TSN_PLUS logo when "logo" is absent
         * from the payload.
         */
        @Serializable
        data class Inclusion(
            val prefix: LocalizeText,
            @SerialName("logo") val rawLogoType: LogoType = LogoType.TSN_PLUS,
            val description: LocalizeText
        ): java.io.Serializable{
            // Derived from rawLogoType, not part of the serialized form
            @Transient val logo : ZenvaZoImageResources = rawLogoType.toZenvaZoResources()
        }
    }
}

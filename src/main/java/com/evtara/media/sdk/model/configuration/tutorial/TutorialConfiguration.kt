package com.evtara.media.sdk.model.configuration.tutorial

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.ImageAsset
import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OverrideSerializer
@Serializable
data class TutorialConfiguration(
    val enabled: Boolean = false,
    val pages: List<PageConfiguration> = listOf(),
    val skipButton: ButtonConfiguration? = null
) : java.io.Serializable {

    companion object {
        /**
         * Same values as the constructor defaults: disabled, no pages, no skip button.
         */
        val empty: TutorialConfiguration = TutorialConfiguration(false, listOf(), null)
    }

    @Serializable
    data class PageConfiguration(
        val mainText: String,
        val secondaryText: String? = null,
        val image: ImageAsset? = null,
        val continueButton: ButtonConfiguration
    ) : java.io.Serializable

    /**
     * Like the outer classes, this one implements java.io.Serializable.
     */
    @Serializable
    data class ButtonConfiguration(
        val text: String,
        val deeplinkUrl: String? = null,
        @SerialName("behavior") val rawBehavior: String? = ButtonBehavior.CLOSE.customKey
    ) : java.io.Serializable {

        // Unknown or missing values fall back to CLOSE.
        @Transient
        val behavior: ButtonBehavior = ButtonBehavior.entries.firstOrNull {
            // A null rawBehavior matches no key here, so it also resolves to CLOSE; the match
            // ignores case, so "Continue" selects CONTINUE.
            it.customKey.equals(rawBehavior ?: "", ignoreCase = true)
        } ?: ButtonBehavior.CLOSE

        /**
         * The custom keys are the exact strings expected in the "behavior" field.
         */
        enum class ButtonBehavior(override val customKey: String) : EnumWithCustomKey<String> {
            CONTINUE("continue"),
            CLOSE("close"),
            DEEPLINK("deeplink")
        }

    }

}

package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

sealed class LegalUrlsConfiguration {
    /**
     * Decoding fails unless termsAndConditions and privacyPolicy keys are present; their empty
     * defaults apply only when constructing in code.
     */
    @Serializable
    @OverrideSerializer
    data class Value(
        @Required
        val termsAndConditions: LocalizeText = LocalizeText("", ""),
        @Required
        val privacyPolicy: LocalizeText = LocalizeText("", ""),
        val deleteAccount: String? = null,
        val cellularDataUsageUrl: LocalizeText? = null,
        val zenvazoAccount: LocalizeText? = null
    ) : LegalUrlsConfiguration(), java.io.Serializable

    /**
     * Distinct from a Value holding empty texts.
     */
    object NotSet : LegalUrlsConfiguration() {
        override fun hashCode(): Int {
            return -318332341
        }

        override fun toString(): String {
            return "NotSet"
        }
    }
}

package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing "reports" decodes to an empty list, so a payload without that key still yields a usable
 * response.
 */
@Serializable
data class NextGenPlayerNewsReportResponse(
    val reports: List<Report> = emptyList(),
) {
    /**
     * Either description key may be absent; the field then holds an empty string.
     */
    @Serializable
    data class Report(
        val date: String,
        @SerialName("description")
        val descriptionEn: String = "",
        @SerialName("descriptionFr")
        val descriptionFr: String = "",
    ) {
        // Picks the description text matching the given locale.
        fun description(locale: LocaleIdentifier): String =
            when (locale) {
                // The when has no else branch, so adding a LocaleIdentifier value will not compile
                // until it is handled here.
                LocaleIdentifier.EN_CA -> descriptionEn
                LocaleIdentifier.FR_CA -> descriptionFr
            }
    }
}

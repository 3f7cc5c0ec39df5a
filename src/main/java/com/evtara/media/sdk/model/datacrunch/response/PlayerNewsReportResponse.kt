package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import kotlinx.serialization.Serializable

/**
 * A missing playerReport decodes as an empty list, so toNextGen then yields an empty report rather
 * than failing.
 */
@Serializable
data class PlayerNewsReportResponse(
    val playerReport: List<PlayerNews> = emptyList(),
) {

    /**
     * Maps each entry one to one, keeping the source order.
     */
    fun toNextGen(): NextGenPlayerNewsReportResponse = NextGenPlayerNewsReportResponse(
        playerReport.map { it.toNextGen() }
    )

    @Serializable
    data class PlayerNews(
        val date: String,
        val playerNews: String
    ) {

        // The news text fills both text slots of the report.
        fun toNextGen(): NextGenPlayerNewsReportResponse.Report = NextGenPlayerNewsReportResponse.Report(
            date,
            playerNews,
            playerNews
        )
    }
}

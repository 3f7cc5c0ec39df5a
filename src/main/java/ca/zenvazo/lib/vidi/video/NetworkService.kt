package ca.zenvazo.lib.vidi.video

import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.capi.contents.CapiContents
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage

interface NetworkService {

    /**
     * Failures come back as MetadataFailure rather than being thrown; both arguments default to
     * null.
     */
    suspend fun fetchVideoMetadata(contentId: Int? = null, authParamsMap: Map<String, String>? = null): MetadataResult

    suspend fun getCapiConstraints(): CapiContentPackage.Constraints?

    /**
     * A null result means no next item was found.
     */
    suspend fun getUpNextContent(contentId: String, language: String): CapiContent?

    suspend fun getEpisodes(mediaId: Int, seasonId: Int, filters: Map<String, String>): CapiContents?

    suspend fun getLiveChannelSchedule(
        channelName: String,
        startTime: String,
        endTime: String,
        isBond: Boolean,
        channelAffiliateCode: String?,
        capiChannelName: String?
    ): CapiChannelAffiliateSchedules?
}

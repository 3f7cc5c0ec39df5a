package ca.zenvazo.jasper.api.capi.repository

import ca.zenvazo.jasper.api.capi.models.CapiCollection
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiContentPackage
import ca.zenvazo.jasper.api.capi.models.CapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.models.playback.JasperNextContentResponse
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Aggregates the content, series, schedule and demo lookups with playback, manifest, blackout and
 * up-next calls behind one repository type.
 */
interface CapiRepository : ContentRepository, CapiSeriesRepository, ScheduleRepository, DemoRepository {
    /**
     * Both manifest methods take identical parameters; extraParams and forOfflineDownload default
     * to an empty list and false, so callers may omit them.
     */
    fun getManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat,
        extraParams: List<Pair<String, String>> = emptyList(),
        forOfflineDownload: Boolean = false
    ): Publisher<String>

    /**
     * Same signature as getManifestUrl, so any parameter change must be applied to both to keep
     * callers interchangeable.
     */
    fun getBaseManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat,
        extraParams: List<Pair<String, String>> = emptyList(),
        forOfflineDownload: Boolean = false
    ): Publisher<String>

    /**
     * encryptedLocation and include are optional and default to null.
     */
    fun getContentPackagesById(contentId: String, contentPackageId: String, destination: String, encryptedLocation: String? = null, include: String? = null): Publisher<CapiContentPackage>

    fun getCollectionContents(collectionId: String, language: JasperLanguage, destination: String, include: String? = null, extraParams: List<Pair<String, String>> = emptyList()): Promise<List<CapiContentItem>>

    fun getRelatedCollections(mediaId: String, language: JasperLanguage, destination: String, include: String? = null): Promise<List<CapiCollection>>

    fun getRelatedContents(contentId: String, language: JasperLanguage, destination: String, include: String? = null, extraParams: List<Pair<String, String>> = emptyList()): Promise<List<CapiContentItem>>

    /**
     * accessToken is nullable here with no default, so callers must pass it explicitly even when
     * absent.
     */
    fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<CapiManifestResponse>

    fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String? = null): Promise<String>

    fun getContentPackageForLanguage(
        contentId: String, destination: String, playbackLanguage: JasperLanguage
    ): Publisher<List<CapiContentPackage>>

    /**
     * Unlike the manifest calls, accessToken is required and non-null here.
     */
    fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String): Promise<String>

    fun verifyBlackout(blackoutRequest: BlackoutRequest): Promise<CapiBlackout>

    /**
     * Resolves to a content id plus destination code, which is enough to request the next item's
     * playback.
     */
    fun getUpNextProposal(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        include: String? = null,
        subscriptions: List<String>? = null
    ) : Promise<JasperNextContentResponse>
}

package ca.zenvazo.lib.vidi.video

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.vidi.AnalyticsCustomDataProvider
import ca.zenvazo.lib.vidi.capi.Capi
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliate
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.capi.contents.CapiContents
import ca.zenvazo.lib.vidi.capi.destinations.CapiDestination
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackages
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.ads.PauseAd
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import ca.zenvazo.lib.vidi.util.MetadataError
import ca.zenvazo.lib.vidi.util.log.Log

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


import retrofit2.Response

internal class NetworkServiceImpl(
    private var playRequest: PlayRequest,
    private val capi: Capi,
    private val authParamsMap: MutableMap<String, String>,
    private val encodedLocation: String?,
    private val postalCode: String?,
    private val deviceId: String?,
    private val brandDestination: String,
    private val brandConfig: BrandConfigData,
    private val videoQuality: VideoQuality,
    private val analyticsCustomDataProvider: AnalyticsCustomDataProvider?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NetworkService {

    private val log = Log.getInstance(NetworkServiceImpl::class.java.simpleName)

    private lateinit var capiContent: CapiContent
    private lateinit var capiContentPackage: CapiContentPackage
    private lateinit var capiContentPackageByLanguage: CapiContentPackages
    private lateinit var upNextPromptInfo: PromptInfo

    private val brandName = brandConfig.generalConfig?.brandName ?: ""
    private val imaParams = playRequest.imaParams
    private val showCellularStreamingMessage = brandConfig.playerConfig?.showCellularStreamingMessage == 1

    private val upNextStartTimeConfig = brandConfig.playerConfig?.upnextOffset ?: DEFAULT_UPNEXT_OFFSET
    private val upnextDuration = brandConfig.playerConfig?.upnextDuration ?: DEFAULT_UPNEXT_DURATION

    private var capiDestination: CapiDestination? = null

    internal suspend fun retrieveMetadata(): MetadataResult {
        return withContext(ioDispatcher) {
            try {
                capiDestination = capi.getDestination(brandDestination).body()
                // The content, the package list and the single package are fetched in order, and
                // each call needs data from the one before. A failed or empty response throws
                // VidiException, which carries the response so its error body can be parsed below.
                capiContent = getBody(capi.getContent(
                    playRequest.contentId, getContentLanguage().toBrandConfigLanguage()
                ), "Failed to get CAPI content")

                capiContentPackageByLanguage = getBody(capi.getContentPackages(
                    playRequest.contentId, getPlaybackLanguage().toBrandConfigLanguage()
                ), "Failed to get CAPI content packages")

                // An empty or missing package list is a failure. Only the first package is played.
                val filteredItems = capiContentPackageByLanguage.items?.takeIf { it.isNotEmpty() }
                    ?: throw Exception("Empty CAPI content packages")

                val packageId = filteredItems.first().id
                capiContentPackage = getBody(capi.getContentPackage(
                    playRequest.contentId, packageId, encodedLocation
                ), "Failed to get CAPI content package")

                configureUpNextPromptInfo()

                // The VOD path must run first because the live manifest is derived from the VOD
                // manifest URI. Captions are probed only for VOD, at the same path with the .mpd
                // name swapped for .vtt.
                val manifestUri = if (!isLive(capiContent.type)) vodManifestUri() else liveManifestUri()
                val captionUri = if(!isLive(capiContent.type)) {
                    val replacedUri = manifestUri.toString().replace("manifest.mpd", "manifest.vtt")
                    getValidVttUri(authParamsMap["jwt"], replacedUri)
                } else {
                    null
                }
                val manifestHost = getManifestHost(authParamsMap["jwt"], manifestUri)

                val constraints = getCapiConstraints()

                val dfpTagUri: Uri?
                val pauseAd: PauseAd?
                if (imaParams == null) {
                    dfpTagUri = null
                    pauseAd = null
                } else {
                    val imaParamsWithCustomParams = rebuildImaParamsWithCustomParams(imaParams)
                    imaParamsWithCustomParams.brandConfigIu = brandConfig.adConfig.mobile.masterTag.iu
                    setRevShareTag(imaParamsWithCustomParams)
                    val mediaName = capiContent.media?.let {
                        getDfpName(it.id)
                    }
                    dfpTagUri = getImaUri(imaParamsWithCustomParams, mediaName)
                    pauseAd = getPauseAd(imaParamsWithCustomParams, mediaName)
                }

                // Constraints come from the constraints endpoint when it returns a body, otherwise
                // from the package itself.
                val adjustedConstraints = constraints ?: capiContentPackage.constraints
                val videoLanguage = getVideoLanguage()
                val contentLanguage = getContentLanguage()
                val playbackLanguage = getPlaybackLanguage()
                val lastPosition = getLastPosition()
                val channel = capiDestination?.channel

                val episodeList = brandConfig.playerConfig?.isEpisodeListEnabled ?: true
                val endScreen = brandConfig.playerConfig?.enableEndScreen == 1

                val rebuiltAnalyticsExtras = rebuildAnalyticsExtraWithAdsPublisherProvidedId(playRequest)

                // The audio capture policy is passed only on Android Q and later, and is null on
                // earlier versions.
                val audioCapturePolicy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    playRequest.audioCapturePolicy
                } else null

                val skipBreakConfig = brandConfig.playerConfig?.skipBreaks
                val drmLicenseUrl = brandConfig.capiConfig.extensions?.mpd?.drmServer?.licenseUrl
                val comScoreStationCode = brandConfig.analyticsConfig.comscoreConfig?.vodStationCode

                val metadata = AxisVideoMetadata(
                    capiContent, capiContentPackage, authParamsMap, adjustedConstraints,
                    brandDestination, brandName, videoLanguage, contentLanguage, playbackLanguage,
                    lastPosition, channel, showCellularStreamingMessage, upNextPromptInfo,
                    episodeList, endScreen, rebuiltAnalyticsExtras, manifestUri, manifestHost,
                    dfpTagUri, pauseAd, audioCapturePolicy, captionUri, skipBreakConfig, drmLicenseUrl, comScoreStationCode, brandConfig.adConfig.loadVideoTimeoutInSeconds
                )

                MetadataSuccess(metadata)
            } catch (vidiException: VidiException) {
                onMetadataError(vidiException.response)
            } catch (e: Exception) {
                e.printStackTrace()
                onMetadataError(null, e.localizedMessage ?: "")
            }
        }
    }

    @Throws(VidiException::class)
    private fun <T> getBody(response: Response<T>, errorMessage: String) : T {
        try {
            // A successful status with a null body is treated as a failure as well, so callers
            // always get a non-null body.
            if (!response.isSuccessful || response.body() == null) throw Exception(errorMessage)
            return response.body()!!
        } catch (e: Exception) {
            throw VidiException(response, e.message!!, e)
        }
    }

    private fun configureUpNextPromptInfo() {
        upNextPromptInfo = PromptInfo()
        // A positive package prompt length wins; zero or negative falls back to the brand's upnext
        // duration, default 15.
        if (capiContentPackage.promptLength > 0) {
            upNextPromptInfo.promptLength = capiContentPackage.promptLength
        } else {
            upNextPromptInfo.promptLength = upnextDuration
        }
        // The prompt time is picked in this order: a positive end-credit offset as given, then a
        // positive promptTime counted back from the end, then the configured offset counted back
        // from the end. For example, duration 1800 with promptTime 30 gives 1770, and with neither
        // set and the default offset 45 it gives 1755. When duration is not above the offset,
        // promptTime is left at the PromptInfo default.
        if (capiContentPackage.endCreditOffset > 0) {
            upNextPromptInfo.promptTime = capiContentPackage.endCreditOffset
        } else if (capiContentPackage.promptTime > 0) {
            upNextPromptInfo.promptTime = (capiContentPackage.duration - capiContentPackage.promptTime).toInt()
        } else if (capiContentPackage.duration > upNextStartTimeConfig) {
            upNextPromptInfo.promptTime = (capiContentPackage.duration - upNextStartTimeConfig).toInt()
        }
    }

    private fun onMetadataError(response: Response<*>?, message: String = ""): MetadataFailure {
        // 3.0 is the code used when there is no response, no error body, or the body cannot be
        // parsed. A message parsed from the body replaces the one passed in even if the code
        // cannot be parsed.
        var error = 3.0
        var localMessage = message
        response?.let {
            try {
                val errorBody = it.errorBody() ?: return MetadataFailure(error, localMessage)
                val errorBodyMsg = errorBody.string()
                val metadataError = Gson().fromJson(errorBodyMsg, MetadataError::class.java)
                localMessage = metadataError.message
                try {
                    error = metadataError.code.toDouble()
                } catch (ignored: Exception) { }
            } catch (ignored: Exception) {}
        }
        return MetadataFailure(error, localMessage)
    }

    private suspend fun getDfpName(mediaId: Int): String? {
        return try {
            val media = capi.getMedia(mediaId).body()
            media?.dfpName
        } catch (e: Exception) {
            log.e("Failed to get CAPI media information.", e)
            null
        }
    }

    private fun isLive(contentType: String?) = contentType == "stream"

    private fun getLastPosition(): Int {
        val playbackPosition = playRequest.lastPlaybackPosition
        val promptTime = upNextPromptInfo.promptTime
        // A stored position at or past the up-next prompt resumes from 0 instead. For example,
        // promptTime 1200 and position 1300 gives 0, while position 600 resumes at 600. A
        // promptTime of 0 means no prompt was set and never resets the position.
        return if (promptTime in 1..playbackPosition) {
            0
        } else {
            playbackPosition
        }
    }

    override suspend fun getUpNextContent(contentId: String, language: String): CapiContent? {
        return withContext(ioDispatcher) {
            try {
                // With the playback endpoint, up-next first resolves the next content id and then
                // needs a second call to load that content. Any failure on either path is only
                // logged and results in null.
                return@withContext if(brandConfig.capiConfig.enablePlaybackEndpoint) {
                    // Subscription policies come from the JWT payload, without their prefix
                    val customSubscriptions = authParamsMap["jwt"]?.let { jwt ->
                        val decoded = Base64.decode(jwt.split(".")[1].toByteArray(), Base64.DEFAULT)
                        Gson().fromJson(String(decoded), DecodedJWToken::class.java).brandPolicies.
                            filter{it.startsWith(SUBSCRIPTION_PREFIX)}.
                            sorted().
                            joinToString(",") {it.replace(SUBSCRIPTION_PREFIX, "")}
                    }
                    val content = getBody(capi.getPlaybackUpNextContent(contentId, language, customSubscriptions), "Error getting Next Content")
                    getBody(capi.getContent(content.contentId, language), "Error getting Next Content")
                } else getBody(capi.getUpNextContent(contentId, language), "Error getting Next Content")
            } catch (e: Exception) {
                Log.getInstance("Up Next Exception").e(e.toString())
            }
            null
        }
    }

    private fun getImaUri(imaParams: ImaParams, dfpName: String?): Uri? {
        return if (isAdEnabled(playRequest.activity!!)) {
            imaParams.buildImaUri(dfpName, capiContentPackage.id)
        } else null
    }

    @SuppressLint("DefaultLocale")
    private fun getContentLanguage(): Language = playRequest.contentLanguage ?:
        brandConfig.playerConfig?.let { Language.valueOf(it.language.uppercase()) } ?: Language.EN

    @SuppressLint("DefaultLocale")
    private fun getPlaybackLanguage(): Language = playRequest.playbackLanguage ?:
        brandConfig.playerConfig?.let { Language.valueOf(it.language.uppercase()) } ?: Language.EN

    @SuppressLint("DefaultLocale")
    private fun getVideoLanguage(): String {
        // The video language is french if any package name contains "french" or "sego" in any
        // case, and english otherwise.
        capiContentPackageByLanguage.items.forEach { item ->
            item.name.lowercase().let {
                if (it.contains("french") || it.contains("sego")) return "french"
            }
        }
        return "english"
    }

    private fun isAdEnabled(context: Context): Boolean {
        // Ads are on by default. The manifest flag can turn them off, and the brand config then
        // also needs the live or VOD flag equal to 1 to match the content type.
        var isEnabled = true
        ApplicationUtil.getMetadata(context)?.let {
            isEnabled = it.getBoolean("ca.zenvazo.lib.player.ADS_ENABLED", true)
        }
        brandConfig.playerConfig?.let {
            isEnabled = isEnabled && if (isLive(capiContent.type)) {
                it.isLiveAdsEnabled == 1
            } else {
                it.isVODAdsEnabled == 1
            }
        }
        return isEnabled
    }

    override suspend fun fetchVideoMetadata(
        contentId: Int?,
        authParamsMap: Map<String, String>?
    ): MetadataResult {
        return withContext(ioDispatcher) {
            // New auth params replace the shared map in place, so later manifest and JWT lookups
            // read the new values. Analytics fields tied to the previous item are removed before
            // the play request is rebuilt with the new content id. Without new auth params,
            // metadata is simply fetched again for the current request.
            authParamsMap?.also {
                this@NetworkServiceImpl.authParamsMap.clear()
                this@NetworkServiceImpl.authParamsMap.putAll(authParamsMap)
                val analyticsExtras = playRequest.analyticsExtras.also {
                    it.remove("mediaId")
                    it.remove("shelfPage")
                    it.remove("verticalPosition")
                    it.remove("horizontalPosition")
                    it.remove("collectionId")
                    it.remove("collectionName")
                }
                val newPlayRequestBuilder = playRequest.buildUpon().setAnalyticsExtras(analyticsExtras)
                contentId?.let { newPlayRequestBuilder.setContentId(contentId) }
                playRequest = newPlayRequestBuilder.build()
            }
            return@withContext retrieveMetadata()
        }
    }

    override suspend fun getCapiConstraints(): CapiContentPackage.Constraints? {
        return withContext(ioDispatcher) {
            capi.getConstraints(
                capiContent.id, capiContentPackage.id, encodedLocation, postalCode
            ).body()
        }
    }

    private fun getPauseAd(imaParams: ImaParams, dfpName: String?): PauseAd? {
        brandConfig.adConfig.pauseAds?.let {
            // Pause ads run only on tablets. On live content they also need enableForLive, while
            // VOD only needs the master switch.
            var showPauseAds =
                it.isEnabled && ApplicationUtil.isTablet(playRequest.activity!!)
            if (showPauseAds) {
                showPauseAds =
                    (isLive(capiContent.type) && it.enableForLive) || !isLive(
                        capiContent.type
                    )
            }

            if (showPauseAds) {
                return PauseAd(
                    imaParams.buildIu(dfpName),
                    analyticsCustomDataProvider?.adsHashedPublisherProviderId,
                    imaParams.customParams
                )
            }
        }
        return null
    }

    private fun rebuildAnalyticsExtraWithAdsPublisherProvidedId(
        playRequest: PlayRequest
    ): Bundle {
        // This writes into the play request's own extras bundle rather than a copy, and the key is
        // stored even when the id is null.
        return playRequest.analyticsExtras.also {
            it.putString("ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID",
                analyticsCustomDataProvider?.adsHashedPublisherProviderId
            )
        }
    }

    private fun rebuildImaParamsWithCustomParams(
        imaParams: ImaParams): ImaParams {
        var imaParamsWithCustomParams = imaParams
        analyticsCustomDataProvider?.adsCustomParams?.let {
            // The provider's params come first in the sum, so on a key clash the request's own
            // custom params win. The SuperImaParams type is kept by using superBuild.
            val builder = ImaParams.Builder(imaParams).setCustomParams(it + imaParams.customParams)
            imaParamsWithCustomParams = if (imaParams is SuperImaParams) {
                builder.superBuild()
            } else {
                builder.build()
            }
        }
        return imaParamsWithCustomParams
    }

    private fun setRevShareTag(params: ImaParams) {
        val genres = mutableListOf<String>()
        if (capiContent.genres != null && capiContent.genres.isNotEmpty()) {
            for (genre in capiContent.genres) {
                genre.name?.let { genres.add(it) }
            }
        }

        val mediaType: String = capiContent.media?.type ?: "movie"

        val contentType = capiContent.type

        val contentName = capiContent.name

        val adTarget: String? = capiContent.adTarget

        val mediaName: String? = capiContent.media?.name

        var revShareCode: String? = null

        var isExclusive: Boolean = false

        // Only the first rev-share entry counts. An entry without a code leaves the code null and
        // isExclusive false, and media type defaults to "movie".
        val firstRevShare = capiContentPackage.revShare?.let {
            if (it.isNotEmpty()) {
                it.first()
            } else null
        }

        firstRevShare?.let {
            if (it.revShareCode != null) {
                revShareCode = it.revShareCode
                isExclusive = it.isExclusive
            }

        }

        params.setRevShareParams(revShareCode, mediaType, isExclusive, genres, adTarget, contentName, contentType, mediaName)
    }

    private fun vodManifestUri(): Uri {
        val enableJwtPlayback = brandConfig.capiConfig.enableJwt
        val enablePlaybackEndpoint = brandConfig.capiConfig.enablePlaybackEndpoint
        val token = authParamsMap["jwt"]
        val uriBuilder = capi.buildDashManifest(
            capiContent.id, capiContentPackage.id, enableJwtPlayback, enablePlaybackEndpoint
        ).buildUpon()
        // The JWT goes in the query only when JWT playback is on, the playback endpoint is off and
        // a token exists. Otherwise ai/az are added, but only when both keys are present.
        if (enableJwtPlayback && !TextUtils.isEmpty(token) && !enablePlaybackEndpoint) {
            uriBuilder.apply {
                appendQueryParameter("jwt", token)
            }
        } else if (authParamsMap.containsKey("ai") &&
            authParamsMap.containsKey("az")
        ) {
            uriBuilder.apply {
                appendQueryParameter(
                    "ai", authParamsMap["ai"]
                )
                appendQueryParameter(
                    "az", authParamsMap["az"]
                )
            }
        }
        // Location and device id are added only when non-empty, and the quality filter is always
        // appended.
        encodedLocation?.let {
            if (!TextUtils.isEmpty(encodedLocation)) uriBuilder.appendQueryParameter("gl", it)
        }
        deviceId?.let {
            if (!TextUtils.isEmpty(deviceId)) uriBuilder.appendQueryParameter("did", it)
        }
        uriBuilder.appendQueryParameter("filter", videoQuality.qualityAsString())
        return uriBuilder.build()
    }

    private suspend fun getManifestHost(jwtToken: String?, manifestUri: Uri): String {
        val response = capi.checkManifest(jwtToken, manifestUri.toString())
        try {
            if (!response.isSuccessful) throw Exception("Error fetching manifestHost")
            // Only live content takes the host of the URL that was actually requested. VOD, or a
            // live URL with no host, falls back to the package's manifestHost, and having neither
            // is an error.
            var manifestHost = if(isLive(capiContent.type)) {
                response.raw().request.url.host
            } else {
                null
            }
            if (manifestHost.isNullOrEmpty()) {
                manifestHost = if (!capiContentPackage.manifestHost.isNullOrEmpty()) {
                    capiContentPackage.manifestHost
                } else {
                    null
                }
            }
            return manifestHost ?: throw Exception("Error fetching manifestHost")
        } catch (e: Exception) {
            throw VidiException(response, e.message!!, e)
        }
    }

    private suspend fun getValidVttUri(jwtToken: String?, url: String): Uri? {
        val response = capi.checkManifest(jwtToken, url)
        // A caption file is kept only if the probe succeeds with a body longer than 100 bytes, so
        // an empty or near-empty VTT is dropped.
        return if(response.isSuccessful && (response.body()?.contentLength() ?: 0L) > 100){
            Uri.parse(url)
        }else {
            null
        }
    }

    private suspend fun liveManifestUri(): Uri {
        val manifestUri = vodManifestUri()
        val jwt = authParamsMap["jwt"]
        // The reference action makes the server return the playback URL as plain text. All query
        // parameters of the VOD manifest, such as auth, location and filter, are copied onto that
        // URL.
        val manifestPath = manifestUri.buildUpon()
            .appendQueryParameter(ACTION, REFERENCE).build()
            .toString()
        val getManifestResponse = capi.checkManifest(jwt, manifestPath)
        val getManifestResult = getBody(getManifestResponse, "Failed to get PE manifest")
        val peManifestUrl = getManifestResult.string()
        log.d("Using $peManifestUrl")
        val builder: Uri.Builder = Uri.parse(peManifestUrl).buildUpon()
        val names = manifestUri.queryParameterNames
        for (name in names) {
            val value = manifestUri.getQueryParameter(name)
            builder.appendQueryParameter(name, value)
        }
        return builder.build()
    }

    private suspend fun getSchedule(
        channelCode: String,
        startTime: String,
        endTime: String
    ): Response<CapiChannelAffiliateSchedules> {
        return capi.getChannelAffiliateSchedules(
            channelCode,
            startTime,
            endTime
        )
    }

    override suspend fun getLiveChannelSchedule(
        channelName: String,
        startTime: String,
        endTime: String,
        isBond: Boolean,
        channelAffiliateCode: String?,
        capiChannelName: String?
    ): CapiChannelAffiliateSchedules? {
        return withContext(ioDispatcher) {
            // A known affiliate code is tried directly first. If that fails, the code falls back
            // to searching the brand's affiliate list.
            if (channelAffiliateCode != null) {
                try {
                    val response = getSchedule(channelAffiliateCode, startTime, endTime)
                    return@withContext getBody(response, "Error getting live Schedules")
                } catch (e: Exception) {}
            }

            val channelsResponse =
                capi.getChannelAffiliates(brandConfig.generalConfig?.channel)
            if (channelsResponse.isSuccessful) {
                val responseChannels = channelsResponse.body() ?: return@withContext null
                val items = responseChannels.items ?: return@withContext null
                if (items.isNotEmpty()) {
                    var matched: List<CapiChannelAffiliate> = ArrayList()
                    var exactMatched: CapiChannelAffiliate? = null
                    for (affiliate in items) {
                        // Affiliates without a code are skipped. A code equal to the channel name
                        // counts as an exact match only for Bond channels, and otherwise falls
                        // through to the name rules below.
                        val itemCode = affiliate.code ?: continue
                        if (isBond && itemCode.equals(channelName, ignoreCase = true)) {
                            exactMatched = affiliate
                            continue
                        }
                        if (affiliate.content != null) {
                            val contentId = affiliate.content.id
                            if (contentId != null && contentId.equals(channelName, ignoreCase = true)) {
                                exactMatched = affiliate
                                continue
                            }
                        }
                        if (itemCode.equals(channelName, ignoreCase = true) ||
                            itemCode.equals("$capiChannelName [Gracenote]", ignoreCase = true) ||
                            itemCode.equals("$capiChannelName Gracenote", ignoreCase = true) ||
                            itemCode.equals("$capiChannelName Stream", ignoreCase = true)
                        ) {
                            matched = matched + affiliate
                        }
                    }

                    // A channel matched by name takes precedence over the exact match
                    var channelMatched = exactMatched
                    if (matched.isNotEmpty()) {
                        channelMatched = matched[0]
                    }
                    val capiChannelAffiliate = channelMatched ?: return@withContext null
                    try {
                        val response = getSchedule(capiChannelAffiliate.code, startTime, endTime)
                        return@withContext getBody(response, "Error getting live Schedules")
                    } catch (e: Exception) {
                        return@withContext null
                    }
                }
            }
            return@withContext null
        }
    }

    override suspend fun getEpisodes(
        mediaId: Int,
        seasonId: Int,
        filters: Map<String, String>
    ): CapiContents? {
        return withContext(ioDispatcher) {
            try {
                // Any failure gives null, not an error.
                return@withContext getBody(capi.getSeasonContents(mediaId, seasonId, filters), "Error fetching episode list")
            } catch (ignored: Exception) {}
            return@withContext null
        }
    }

    companion object {
        const val DEFAULT_UPNEXT_OFFSET = 45
        private const val DEFAULT_UPNEXT_DURATION = 15
        private const val ACTION = "action"
        private const val REFERENCE = "reference"
        private const val SUBSCRIPTION_PREFIX = "subscription:"
    }

    private class VidiException(
        val response: Response<*>,
        message: String,
        cause: Throwable
    ): Exception(message, cause)

    private class DecodedJWToken(
        @SerializedName("brand_policies")
        val brandPolicies: Array<String>
    )
}

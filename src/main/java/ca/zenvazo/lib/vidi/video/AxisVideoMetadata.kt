package ca.zenvazo.lib.vidi.video

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import ca.zenvazo.lib.brand.bean.SkipBreaksConfig
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage.Constraints
import ca.zenvazo.lib.vidi.player.ads.PauseAd
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import ca.zenvazo.lib.vidi.player.metadata.ContentRating
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language

import java.util.Locale

data class AxisVideoMetadata private constructor(
    private val capiContent: CapiContent,
    private val capiContentPackage: CapiContentPackage,
    var capiConstraints: Constraints?,
    private val contentLanguage: Language,
    private val playbackLanguage: Language,
    private val lastPlaybackPosition: Int,
    private val upNextPromptInfo: PromptInfo?,
    private val manifestUri: Uri,
    private val imaUri: Uri?,
    private val captioningUri: Uri? = null,
    private val jwtToken: String? = null,
    private val customLicenseUri: String? = null,
    private val adLoadVideoTimeoutInSeconds: Int = 8,
    private val extras: Bundle,
) : VideoMetadata {

    /**
     * Derived once at construction from the custom license URI and the JWT, so later changes
     * elsewhere do not affect it; a parcel round trip rebuilds it from the same two strings.
     */
    private val internalLicenseUri: Uri = buildLicenseUri(customLicenseUri, jwtToken)

    constructor(
        capiContent: CapiContent,
        capiContentPackage: CapiContentPackage,
        authParams: Map<String, String>,
        capiConstraints: Constraints?,
        brandDestination: String,
        brandName: String,
        videoLanguage: String,
        contentLanguage: Language,
        playbackLanguage: Language,
        lastPlaybackPosition: Int,
        channel: String?,
        showCellularStreamingMessage: Boolean,
        upNextPromptInfo: PromptInfo?,
        isEpisodeListEnabled: Boolean,
        isEndScreenEnabled: Boolean,
        analyticsExtras: Bundle?,
        manifestUri: Uri,
        manifestHost: String,
        imaUri: Uri?,
        pauseAd: PauseAd?,
        audioCapturePolicy: Int?,
        captioningUri: Uri? = null,
        skipBreaksConfig: SkipBreaksConfig?,
        customLicenseUri: String?,
        vodContentStationCode: String?,
        adLoadVideoTimeoutInSeconds: Int,
    ) : this(
        capiContent = capiContent,
        capiContentPackage = capiContentPackage,
        capiConstraints = capiConstraints,
        contentLanguage = contentLanguage,
        playbackLanguage = playbackLanguage,
        lastPlaybackPosition = lastPlaybackPosition,
        upNextPromptInfo = upNextPromptInfo,
        manifestUri = manifestUri,
        imaUri = imaUri,
        captioningUri = captioningUri,
        jwtToken = authParams["jwt"],
        customLicenseUri = customLicenseUri,
        adLoadVideoTimeoutInSeconds = adLoadVideoTimeoutInSeconds,
        extras = buildExtras(
            capiContent = capiContent,
            capiContentPackage = capiContentPackage,
            authParams = authParams,
            capiConstraints = capiConstraints,
            brandDestination = brandDestination,
            brandName = brandName,
            videoLanguage = videoLanguage,
            manifestHost = manifestHost,
            showCellularStreamingMessage = showCellularStreamingMessage,
            isEpisodeListEnabled = isEpisodeListEnabled,
            isEndScreenEnabled = isEndScreenEnabled,
            channel = channel,
            upNextPromptInfo = upNextPromptInfo,
            analyticsExtras = analyticsExtras,
            pauseAd = pauseAd,
            audioCapturePolicy = audioCapturePolicy,
            vodContentStationCode = vodContentStationCode,
            skipBreaksConfig = skipBreaksConfig,
        )
    )

    private fun String.toUri(): Uri = Uri.parse(this)

    override fun getAdLoadVideoTimeoutInSeconds(): Int = adLoadVideoTimeoutInSeconds

    override fun getAdUri(): Uri? = imaUri

    /**
     * Null when a blank brand name was given, since buildExtras leaves the key out in that case.
     */
    override fun getBrandName(): String? = extras.getString("brand_name")

    override fun getBroadcastDate(): String = capiContent.broadcastDate

    override fun getContentLanguage(): Language = contentLanguage

    /**
     * There is never a credits time; it is always 0.
     */
    override fun getCreditsTime(): Long = 0L

    override fun getDescription(): String = capiContent.description

    override fun getDuration(): Long = capiContentPackage.duration.toLong()

    override fun getEpisode(): Int = capiContent.episode

    override fun getEpisodeName(): String = capiContent.name

    override fun getExtras(): Bundle = extras

    override fun getGenre(): String? = capiContent.genres?.joinToString(",")

    override fun getId(): String = capiContent.id.toString()

    override fun getImageUri(): Uri? =
        capiContent.images?.firstOrNull { it.type == "thumbnail" && null != it.url }?.url?.toUri()

    /**
     * Blackout counts as allowed only when the constraints explicitly say so; missing constraints
     * or blackout data mean false.
     */
    override fun isBlackoutAllowed(): Boolean = capiConstraints?.blackout?.isAllowed == true

    override fun isLive(): Boolean = "stream" == capiContent.type

    /**
     * Locked only when authentication data exists and marks it as required.
     */
    override fun isLocked(): Boolean = capiContent.authentication?.is_required == true

    override fun getJwtToken(): String? = jwtToken

    override fun getLastPosition(): Long = lastPlaybackPosition.toLong()

    override fun getLicenseUri(): Uri = internalLicenseUri

    override fun getMediaType(): String = capiContent.type

    override fun getPlaybackLanguage(): Language = playbackLanguage

    /**
     * Both rating types share the same warnings list, built from the non-null warning codes; a
     * type with no rating is left out of the map.
     */
    override fun getRatings(): Map<Rating.Type, Rating> {
        val result = mutableMapOf<Rating.Type, Rating>()

        val ratingsWarning = mutableListOf<String>()
        // Warnings whose code is null are skipped.
        capiContent.ratingsWarning?.forEach {
            it.Code?.let { ratingsWarning.add(it) }
        }

        capiContent.agvotRating?.let { rating ->
            result[Rating.Type.AGVOT] = ContentRating(rating, ratingsWarning)
        }

        capiContent.qfrRating?.let { rating ->
            result[Rating.Type.QFR] = ContentRating(rating, ratingsWarning)
        }

        return result
    }

    /**
     * Content with no season reports season 0.
     */
    override fun getSeason(): Int = capiContent.season?.number ?: 0

    override fun getShowName(): String? = capiContent.media?.name

    override fun getTitle(): String = capiContent.name

    override fun getUri(): Uri = manifestUri

    override fun getVttLang(): String? = null

    override fun getVttUri(): Uri? = captioningUri

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the exact order createFromParcel reads them; adding, removing or
     * reordering a field here must be matched there, or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(capiContent)
        writeSerializable(capiContentPackage)
        writeSerializable(capiConstraints)
        writeString(contentLanguage.name)
        writeString(playbackLanguage.name)
        writeInt(lastPlaybackPosition)
        writeSerializable(upNextPromptInfo)
        writeParcelable(manifestUri, flags)
        writeParcelable(imaUri, flags)
        writeParcelable(captioningUri, flags)
        writeString(jwtToken)
        writeString(customLicenseUri)
        writeInt(adLoadVideoTimeoutInSeconds)
        writeBundle(extras)
    }

    companion object CREATOR : Parcelable.Creator<AxisVideoMetadata> {

        override fun createFromParcel(source: Parcel): AxisVideoMetadata {
            val capiContent = source.readSerializable() as CapiContent
            val capiContentPackage = source.readSerializable() as CapiContentPackage
            // Constraints may be written as null, so the cast keeps it nullable, while content and
            // package are written from non-null fields.
            val capiConstraints = source.readSerializable() as Constraints?
            val contentLanguage = Language.valueOf(source.readString() ?: "EN")
            val playbackLanguage = Language.valueOf(source.readString() ?: "EN")
            val lastPlaybackPosition = source.readInt()
            val upNextPromptInfo = source.readSerializable() as PromptInfo?
            val manifestUri = source.readParcelable<Uri>(Uri::class.java.classLoader)!!
            val imaUri = source.readParcelable<Uri>(Uri::class.java.classLoader)
            val captioningUri = source.readParcelable<Uri>(Uri::class.java.classLoader)
            val jwtToken = source.readString()
            val customLicenseUri = source.readString()
            val adLoadVideoTimeoutInSeconds = source.readInt()
            // The extras Bundle is read with this class's loader so the serializable values stored
            // in it, such as the prompt info, pause ad and break handler, can be resolved.
            val extras = source.readBundle(AxisVideoMetadata::class.java.classLoader)!!

            return AxisVideoMetadata(
                capiContent = capiContent,
                capiContentPackage = capiContentPackage,
                capiConstraints = capiConstraints,
                contentLanguage = contentLanguage,
                playbackLanguage = playbackLanguage,
                lastPlaybackPosition = lastPlaybackPosition,
                upNextPromptInfo = upNextPromptInfo,
                manifestUri = manifestUri,
                imaUri = imaUri,
                captioningUri = captioningUri,
                jwtToken = jwtToken,
                customLicenseUri = customLicenseUri,
                adLoadVideoTimeoutInSeconds = adLoadVideoTimeoutInSeconds,
                extras = extras
            )
        }

        override fun newArray(size: Int): Array<AxisVideoMetadata?> = arrayOfNulls(size)

        private fun buildLicenseUri(
            customLicenseUri: String?,
            jwtToken: String?
        ): Uri {
            // Falls back to the default Widevine license endpoint when no custom one is given
            val licenseBuilder = customLicenseUri?.let { Uri.parse(it).buildUpon() } ?: Uri.Builder().apply {
                scheme("https")
                path("license.drm.example/widevine")
            }

            // The JWT is appended as a "jwt" query parameter to whichever base is used, custom or
            // default; with no JWT the base URI is returned unchanged.
            jwtToken?.let { licenseBuilder.appendQueryParameter("jwt", it) }
            return licenseBuilder.build()
        }

        private fun buildExtras(
            capiContent: CapiContent,
            capiContentPackage: CapiContentPackage,
            authParams: Map<String, String>,
            capiConstraints: Constraints?,
            brandDestination: String,
            brandName: String,
            videoLanguage: String,
            manifestHost: String,
            showCellularStreamingMessage: Boolean,
            isEpisodeListEnabled: Boolean,
            isEndScreenEnabled: Boolean,
            channel: String?,
            upNextPromptInfo: PromptInfo?,
            analyticsExtras: Bundle?,
            pauseAd: PauseAd?,
            audioCapturePolicy: Int?,
            vodContentStationCode: String?,
            skipBreaksConfig: SkipBreaksConfig?,
        ): Bundle = Bundle().apply {

            putInt("package_Id", capiContentPackage.id)
            putString("originator", capiContent.owner?.ownerName)

            capiContent.season?.let {
                putInt("season_id", it.id)
            }

            capiContent.season?.name?.let {
                // Blank season names are left out rather than stored as empty strings.
                if (it.isNotBlank()) putString("season", it)
            }

            capiContent.media?.let {
                putInt("media_id", it.id)
            }

            capiContent.type?.let {
                if (it.isNotBlank()) putString("show_type", it)
            }

            if (brandName.isNotBlank()) {
                putString("brand_name", brandName)
            }

            if (brandDestination.isNotBlank()) {
                putString("destination", brandDestination)
            }

            capiContent.authentication?.let {
                // The resource codes are listed only when authentication is required and resources
                // exist; every other case, including missing authentication data, stores "NA" so
                // the key is always present.
                putString("capi_auth_resources", if (it.is_required) {
                    it.resources?.joinToString(",") { resource -> resource.resource_code } ?: "NA"
                } else "NA")
            } ?: putString("capi_auth_resources", "NA")

            putString("ais_id", authParams["ais_id"])
            authParams["refresh_token"]?.let { putString("refresh_token", it) }

            if (manifestHost.isNotBlank()) putString("manifest_host", manifestHost)

            putBoolean("player_loe_button_enabled", isEpisodeListEnabled)
            putBoolean("player_end_screen_enabled", isEndScreenEnabled)

            capiContent.omniture?.let { if (it.isNotBlank()) putString("omniture", it) }
            capiContent.media?.type?.let { if (it.isNotBlank()) putString("capi_media_type", it) }

            // Only the first rev-share entry is checked, and only the code "SOVA" produces a
            // value, suffixed "-Y" when exclusive and "-N" otherwise, such as "SOVA-Y".
            capiContentPackage.revShare?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                it.revShareCode?.takeIf { code -> code == "SOVA" }?.let { revShareCode ->
                    putString("revshare omniture", "${revShareCode}${if (it.isExclusive) "-Y" else "-N"}")
                }
            }

            // DRM is inferred from the presence of a non-blank security type on the constraints;
            // null constraints mean false.
            putBoolean("is_drm", !capiConstraints?.security?.type.isNullOrBlank())

            channel?.let { if (it.isNotBlank()) putString("channel", channel) }

            // The comscore id is converted with toInt, which throws if it is not a valid integer.
            capiContent.capiChannelAffiliate?.comscoreId?.let { putInt("channel_id", it.toInt()) }

            vodContentStationCode?.let { putString("analytics_vod_station_code", it) }

            putBoolean("show_cellular_stream_msg", showCellularStreamingMessage)

            putSerializable("upnext_promptInfo", upNextPromptInfo)

            // Only the first tag's name is used as the affiliate code.
            capiContent.tags?.let { tags ->
                tags.firstOrNull()?.let {
                    putString("channel_affiliate_code", it.name)
                }
            }

            capiContent.broadcastTime?.let { broadcastTime ->
                if (broadcastTime.isNotBlank()) putString("broadcast_time", broadcastTime)
            }

            // Kotlin's && binds tighter than ||, so this is true when a "jwt" key exists, or when
            // both "ai" and "az" exist.
            putBoolean(
                "authentication_status",
                authParams.containsKey("jwt") || authParams.containsKey("ai") && authParams.containsKey("az")
            )

            putSerializable("pause_ad_unit_id", pauseAd)
            putString("affiliate_id", authParams["affiliate"])
            putString("auth_subscription", authParams["subscription_type"])
            putString("auth_maturity", authParams["maturity"])

            // The audio capture policy is stored only on Android Q (API 29) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioCapturePolicy?.let { putInt("audio_capture_policy", it) }
            }

            putString("videoLanguage", videoLanguage)


            // Analytics extras are merged last, so any key they share with the values above
            // overwrites them.
            analyticsExtras?.let { putAll(it) }

            capiContentPackage.capiBreaks?.takeIf { it.isNotEmpty() }?.let { capiBreaks ->
                var validBreakInfoList: MutableList<BreakInfo> = mutableListOf()
                // Only breaks whose type, lowercased with the root locale, is listed in the
                // skip-breaks enable set are considered; with no config every break is filtered
                // out and the handler gets an empty list.
                capiBreaks.filter { capiBreak ->
                    skipBreaksConfig?.enable?.contains(capiBreak.breakType.lowercase(Locale.ROOT)) == true
                }.forEach { capiBreak ->
                    capiBreak.breakTimes?.let {
                        // A break that fails validation against the package duration clears every
                        // break collected so far, so only valid breaks after the last invalid one
                        // remain. For example, with valid, invalid, valid the list ends with just
                        // the third break.
                        BreakInfo.getValidBreakInfo(
                            it.start,
                            it.end,
                            capiBreak.breakType,
                            capiContentPackage.duration.toInt()
                        )?.let { breakInfo ->
                            validBreakInfoList.add(breakInfo)
                        } ?: validBreakInfoList.clear()
                    }
                }

                val breakHandler = BreakHandler.getValidHandler(validBreakInfoList)
                putSerializable("content_breaks", breakHandler)
            }
        }
    }

}

package ca.zenvazo.lib.vidi.capi

import android.net.Uri
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.network.NetworkServer
import ca.zenvazo.lib.network.RequestHeaderInterceptor
import ca.zenvazo.lib.network.VidiLoggingInterceptor
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliates
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.capi.contents.CapiContents
import ca.zenvazo.lib.vidi.capi.contents.UpNextContent
import ca.zenvazo.lib.vidi.capi.destinations.CapiDestination
import ca.zenvazo.lib.vidi.capi.medias.CapiMedia
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackages
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The destination and platform are read each time a request is made, so reassigning them affects
 * every later call, including buildDashManifest.
 */
class Capi constructor(
    var destination: String,
    var platform: String,
    baseUri: Uri,
    val brand: Brand
) {

    /**
     * Shared client for every CAPI call. Scalars comes before Gson so that plain String types are
     * handled by the scalars converter first.
     */
    private val networkServer = NetworkServer(
        baseUrl = baseUri.toString().toHttpUrl(),
        converterFactories = listOf(
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create()
        ),
        interceptors = listOf(
            RequestHeaderInterceptor(
                setOf(Pair("Accept-Encoding", "identity"))
            ),
            VidiLoggingInterceptor(javaClass.simpleName)
        )
    )

    private val api = networkServer.create(Api::class.java)

    private fun getIncludeValue(vararg includes: String): String? {
        // A null include value makes Retrofit leave the $include query parameter out entirely,
        // rather than sending an empty list.
        if (includes.isEmpty()) return null

        return StringBuilder().also { result ->
            result.append("[")
            includes.forEach {
                result.append(it)
                result.append(",")
            }
            // Dropping the last character swaps the trailing comma for the closing bracket, so
            // ("Media", "Season") becomes "[Media,Season]". With no includes this path is never
            // reached, because an empty builder would make the replace fail.
            result.replace(result.length - 1, result.length, "]")
        }.toString()
    }

    fun buildDashManifest(
        contentId: Int,
        packageId: Int,
        isBond: Boolean,
        isPlaybackEndpointEnabled: Boolean
    ): Uri {
        // Builds the manifest URI locally from the same base as the API calls; no request is made
        // here.
        val builder = networkServer.baseUri.buildUpon()

        builder.appendPath("destinations").appendPath(destination)
        builder.appendPath("platforms").appendPath(platform)

        if (isBond) {
            // Bond manifests sit under an extra path segment, "playback" when that endpoint is
            // enabled and "bond" otherwise. Non-bond manifests have no such segment.
            val value = if (isPlaybackEndpointEnabled) "playback" else "bond"
            builder.appendPath(value)
        }

        // The result has the form
        // destinations/{destination}/platforms/{platform}/[bond|playback/]contents/{contentId}/contentPackages/{packageId}/manifest.mpd,
        // added after the base URI's own path.
        builder.appendPath("contents").appendPath("$contentId")
            .appendPath("contentPackages").appendPath("$packageId")
            .appendPath("manifest.mpd")

        return builder.build()
    }

    /**
     * Sends a GET to an absolute manifest URL with the JWT as a Bearer Authorization header. The
     * raw response is returned so the caller can inspect status and body.
     */
    @Throws(IOException::class)
    suspend fun checkManifest(jwtToken: String?, url: String?) =
        api.checkManifest("Bearer $jwtToken", url)

    suspend fun getChannelAffiliateSchedules(code: String, startTime: String, endTime: String) =
        api.getChannelAffiliateSchedules(
            code = code,
            destination = destination,
            platform = platform,
            startTime = startTime,
            endTime = endTime,
            getIncludeValue("details")
        )

    suspend fun getChannelAffiliates(channel: String?) =
        api.getChannelAffiliates(
            destination = destination,
            platform = platform,
            channel = channel,
            getIncludeValue("Code", "Content")
        )

    /**
     * A null postalCode leaves the postalCode query parameter out of the request.
     */
    suspend fun getConstraints(
        contentId: Int,
        packageId: Int,
        encryptedGeoLocation: String?,
        postalCode: String?
    ) = api.getConstraints(
        contentId = contentId,
        packageId = packageId,
        destination = destination,
        platform = platform,
        geoLocation = encryptedGeoLocation,
        postalCode = postalCode
    )

    suspend fun getContent(contentId: Int, language: String) =
        api.getContent(
            contentId = contentId,
            destination = destination,
            platform = platform,
            language = language,
            getIncludeValue(
                "Images",
                "Authentication",
                "AdTarget",
                "Season",
                "ContentPackages",
                "Media",
                "Owner",
                "Omniture",
                "Tags",
                "ChannelAffiliate"
            )
        )

    suspend fun getContentPackage(
        contentId: Int,
        packageId: Int,
        encryptedGeoLocation: String?
    ) = api.getContentPackage(
        contentId = contentId,
        packageId = packageId,
        destination = destination,
        platform = platform,
        geoLocation = encryptedGeoLocation,
        getIncludeValue(
            "HasClosedCaptions",
            "Stacks.ManifestHost.mpd",
            "revshare",
            "Breaks"
        )
    )

    @Throws(IOException::class)
    suspend fun getContentPackages(contentId: Int, language: String) =
        api.getContentPackages(
            destination,
            platform,
            contentId,
            language
        )

    suspend fun getContents(filters: Map<String, String>) =
            api.getContents(
                    destination = destination,
                    platform = platform,
                    includeValue = getIncludeValue(
                            "Images",
                            "Authentication",
                            "Media"
                    ),
                    filters = filters
            )

    suspend fun getMedia(mediaId: Int) =
            api.getMedia(
                    mediaId = mediaId,
                    destination = destination,
                    platform = platform
            )

    suspend fun getSeasonContents(
            mediaId: Int,
            seasonId: Int,
            filters: Map<String, String>
    ) = api.getSeasonContents(
            mediaId = mediaId,
            seasonId = seasonId,
            destination = destination,
            platform = platform,
            filters = filters,
            getIncludeValue("Authentication", "Episode")
    )

    suspend fun getUpNextContent(contentId: String, language: String) =
        api.getUpNextContent(
            contentId = contentId,
            destination = destination,
            platform = platform,
            language = language,
            getIncludeValue("Media", "Season", "Owner")
        )

    suspend fun getPlaybackUpNextContent(contentId: String, language: String, sortedSubs: String?) =
        api.getPlaybackUpNextContent(
            contentId = contentId,
            destination = destination,
            platform = platform,
            subs = sortedSubs,
            language = language,
            getIncludeValue("Media", "Season", "Owner")
        )

    /**
     * Uses the argument instead of the destination property, so any destination can be looked up
     * without changing this instance.
     */
    suspend fun getDestination(destination: String) =
            api.getDestination(destination = destination)

    private interface Api {

        companion object {
            const val CHANNEL = "channel"
            const val DESTINATION = "destination"
            /**
             * The $ is escaped so Kotlin keeps the literal text "$include" as the query name
             * rather than treating it as a template.
             */
            const val INCLUDE = "\$include"
            const val LANGUAGE = "\$lang"
            const val PLATFORM = "platform"
            const val SUBS = "sortedSubs"
        }

        @GET
        suspend fun checkManifest(
            @Header("Authorization") jwtToken: String,
            @Url manifestUrl: String?
        ): Response<ResponseBody>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/channelAffiliates")
        suspend fun getChannelAffiliates(
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(CHANNEL) channel: String?,
            @Query(INCLUDE) includeValue: String?
        ): Response<CapiChannelAffiliates>

        // A null includeValue leaves out $include, the same as with the INCLUDE constant.
        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/channelAffiliates/{code}/schedules")
        suspend fun getChannelAffiliateSchedules(
            @Path("code") code: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("StartTime") startTime: String,
            @Query("EndTime") endTime: String,
            @Query("\$include") includeValue: String?
        ): Response<CapiChannelAffiliateSchedules>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}")
        suspend fun getContent(
            @Path("contentId") contentId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) includeValue: String?
        ): Response<CapiContent>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages")
        suspend fun getContentPackages(
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Path("contentId") contentId: Int,
            @Query(LANGUAGE) language: String,
        ): Response<CapiContentPackages>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages/{packageId}")
        suspend fun getContentPackage(
            @Path("contentId") contentId: Int,
            @Path("packageId") packageId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("gl") geoLocation: String?,
            @Query("\$include") includeValue: String?
        ): Response<CapiContentPackage>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages/{packageId}/constraints")
        suspend fun getConstraints(
            @Path("contentId") contentId: Int,
            @Path("packageId") packageId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("gl") geoLocation: String?,
            @Query("postalCode") postalCode: String?
        ): Response<CapiContentPackage.Constraints>

        // Each entry in filters becomes a separate query parameter.
        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents")
        suspend fun getContents(
                @Path(DESTINATION) destination: String,
                @Path(PLATFORM) platform: String,
                @Query(INCLUDE) includeValue: String?,
                @QueryMap filters: Map<String, String>
        ): Response<CapiContents>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/medias/{mediaId}")
        suspend fun getMedia(
                @Path("mediaId") mediaId: Int,
                @Path(DESTINATION) destination: String,
                @Path(PLATFORM) platform: String
        ): Response<CapiMedia>

        // The filters map adds arbitrary query parameters next to $include.
        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/medias/{mediaId}/seasons/{seasonId}/contents")
        suspend fun getSeasonContents(
                @Path("mediaId") mediaId: Int,
                @Path("seasonId") seasonId: Int,
                @Path(DESTINATION) destination: String,
                @Path(PLATFORM) platform: String,
                @QueryMap filters: Map<String, String>,
                @Query("\$include") includeValue: String?
        ): Response<CapiContents>

        // The leading slash makes Retrofit resolve this path against the host root and drop any
        // path segment carried by the base URI. The endpoints without the slash resolve relative
        // to the base path.
        @GET("/destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/nextContent")
        suspend fun getUpNextContent(
            @Path("contentId") contentId: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) includeValue: String?
        ): Response<CapiContent>

        // Resolves against the host root like getUpNextContent; the "playback" segment sits before
        // "contents" here.
        @GET("/destinations/{$DESTINATION}/platforms/{$PLATFORM}/playback/contents/{contentId}/nextContent")
        suspend fun getPlaybackUpNextContent(
            @Path("contentId") contentId: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("sortedSubs") subs: String?,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) includeValue: String?
        ): Response<UpNextContent>

        @GET("destinations/{$DESTINATION}")
        suspend fun getDestination(
                @Path(DESTINATION) destination: String
        ): Response<CapiDestination>
    }
}

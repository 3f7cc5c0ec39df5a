package ca.zenvazo.lib.vidi.video

import android.net.Uri
import java.io.Serializable
import java.util.Locale

/**
 * Construct only through Builder; Builder(obj) copies every field back, so params can be tweaked
 * without mutating the original.
 */
open class ImaParams protected constructor(builder: Builder) : Serializable {
    protected open val FALLBACK_IU = "/NETWORK_CODE/test.mobileappandroidphone"

    // Blank values count as unset; a trailing slash is dropped
    protected open val iu = builder.iu?.takeIf { it.isNotBlank() }
        ?.let { if (it.last() == '/') it.substring(0, it.length - 1) else it }
    private val sz = builder.sz
    private val cms_id = builder.cmsId
    private val dfpName = builder.dfpName
    private val adCategory = builder.adCategory
    open val customParams = builder.customParams
    var brandConfigIu: String? = null
    private var dovaTag: String? = null

    /**
     * Placeholders fill in order: ad unit path, size, contentPackageId as vid, cms id; both ints
     * must fit %d.
     */
    open fun buildImaUri(dfpName: String?, contentPackageId: Int): Uri {
        var imaUri = Uri.parse(
            String.format(
                Locale.US,
                IMA_STRING_TEMPLATE,
                buildIu(dfpName),
                sz,
                contentPackageId,
                cms_id
            )
        )
        // Custom params are joined as k=v pairs with '&', lowercased, then URL-encoded into one
        // cust_params value. Example: {Show=A, Ep=2} gives "show=a&ep=2". An empty map adds no
        // cust_params at all.
        customParams.takeIf { it.isNotEmpty() }
            ?.map { c -> "${c.key}=${c.value ?: ""}" }
            ?.reduce { acc, string -> "$acc&$string" }
            ?.lowercase(Locale.getDefault())?.let { custParams ->
                imaUri = imaUri.buildUpon().appendQueryParameter("cust_params", custParams).build() ?: imaUri
            }
        return imaUri
    }

    /**
     * Precedence: adCategory wins over any dfp name; otherwise the argument dfpName, then the
     * builder one; with a dovaTag set the result is iu/dovaTag/dfpName, else iu/dfpName, and with
     * no name just iu.
     */
    open fun buildIu(dfpName: String?): String {
        return adCategory?.let { "$iuValue/$it" }
            ?: (dfpName ?: this.dfpName)?.let { dfpName ->
                dovaTag?.let { dovaTag ->
                    "${iuValue}/${dovaTag}/${dfpName}"
                } ?: run {
                    "$iuValue/$dfpName"
                }
            }
            ?: iuValue
    }

    /**
     * A set iu beats brandConfigIu, which beats the fallback, so brandConfigIu only matters when
     * the builder iu was blank or missing.
     */
    protected val iuValue: String
        get() = iu ?: brandConfigIu ?: FALLBACK_IU

    open fun setRevShareParams(
        sectionName: String?,
        mediaType: String,
        isExclusivePlan: Boolean,
        genres: List<String>,
        seasonNo: String? = null,
        episodeNo: String? = null,
        titleId: String? = null,
        brandName: String?
    ) {
        // A null sectionName clears dovaTag, so buildIu drops the extra segment. Example: "News",
        // "vod", true gives "news/vod/Y/" plus the genre part.
        dovaTag =
            sectionName?.lowercase(Locale.getDefault())
                ?.let { "$it/$mediaType/${if (isExclusivePlan) EXCLUSIVE else NON_EXCLUSIVE}/${genres.firstOrNull()}" }
    }

    open val custParams: String?
        get() = null

    class Builder {
        internal var sz: String = "1x1"
        /**
         * Defaults used when the setter is never called.
         */
        internal var cmsId: Int = 2119
        internal var customParams: Map<String, String> = emptyMap()
        internal var iu: String? = null
        internal var dfpName: String? = null
        internal var adCategory: String? = null
        internal var superImaConfig: SuperImaConfig? = null

        constructor()
        constructor(obj: ImaParams) : this() {
            iu = obj.iu
            sz = obj.sz
            cmsId = obj.cms_id
            dfpName = obj.dfpName
            adCategory = obj.adCategory
            customParams = obj.customParams

            // Carries the super config over so superBuild() still works on a copy of a
            // SuperImaParams.
            if (obj is SuperImaParams)
                superImaConfig = obj.superImaConfig
        }

        fun setIu(value: String): Builder {
            this.iu = value
            return this
        }

        fun setSz(value: String): Builder {
            this.sz = value
            return this
        }

        fun setCmsId(value: Int): Builder {
            this.cmsId = value
            return this
        }

        fun setCustomParams(value: Map<String, String>): Builder {
            this.customParams = value
            return this
        }

        fun setDfpName(value: String?): Builder {
            this.dfpName = value
            return this
        }

        fun setAdCategory(value: String?): Builder {
            adCategory = value
            return this
        }

        internal fun setSuperImaConfig(value: SuperImaConfig?): Builder {
            this.superImaConfig = value
            return this
        }

        fun build() = ImaParams(this)
        internal fun superBuild(): SuperImaParams {
            // superBuild requires a config; build() never checks it.
            if (superImaConfig == null) throw IllegalStateException("No SuperImaObject set")
            return SuperImaParams(this)
        }
    }

    private companion object {
        private const val NON_EXCLUSIVE = "N"
        private const val EXCLUSIVE = "Y"

        private const val IMA_STRING_TEMPLATE =
            "https://pubads.g.doubleclick.net/gampad/ads?iu=%s" +
                "&sz=%s" +
                "&gdfp_req=1" +
                "&unviewed_position_start=1" +
                "&env=vp" +
                "&output=xml_vast3" +
                "&ad_rule=1" +
                "&impl=s" +
                "&url=[referrer_url]" +
                "&correlator=[timestamp]" +
                "&vid=%d" +
                "&cmsid=%d" +
                "&pp=app_profile"
    }
}

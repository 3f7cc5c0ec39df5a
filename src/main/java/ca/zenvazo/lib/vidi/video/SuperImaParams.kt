package ca.zenvazo.lib.vidi.video

import java.text.Normalizer
import java.util.Locale

internal class SuperImaParams(val builder: ImaParams.Builder) : ImaParams(builder) {
    private var mediaTitle: String? = null
    private lateinit var revShare: String

    /**
     * Keeps only the leading numeric network segment with slashes removed, e.g. "//1234/foo/bar"
     * gives "1234"; null when iu has no leading digits.
     */
    override val iu = builder.iu?.let { iu -> Regex("^(/*[0-9]+/*)").find(iu)?.value?.replace("/", "") }

    private var internalCustomParams: Map<String, String?> = emptyMap()
    @Suppress("UNCHECKED_CAST")
    override val customParams: Map<String, String>
            get() = (builder.customParams + internalCustomParams) as Map<String, String>

    /**
     * Fails at construction when the builder has no superImaConfig, so this class needs one set.
     */
    internal val superImaConfig = builder.superImaConfig!!

    override val FALLBACK_IU = "5479"

    private fun getImaFormat(input: String): String {
        // Drops punctuation first, then turns each whitespace run into one hyphen, e.g. "Hello,
        // World!" gives "Hello-World".
        return input.replace(Regex("[^A-Za-z0-9\\s]+"), "").replace(Regex("[\\s]+"), "-")
    }

    private fun getUnaccented(text: CharSequence): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(REGEX_UNACCENT, "")

    override fun buildIu(dfpName: String?): String {
        // Returns empty until setRevShareParams has stored a title; revShare is only initialised
        // there too.
        val mediaTitle = this.mediaTitle ?: return ""

        // The result is lowercased with the default locale, so a Turkish locale would change how
        // "I" is rendered.
        return ("/$iuValue/" +
                "${superImaConfig.axisContent.adUnit.product}_" +
                "${superImaConfig.axisContent.adUnit.heroBrand}_" +
                "${superImaConfig.platform}_" +
                "${superImaConfig.platformType}/" +
                "${superImaConfig.axisContent.adUnit.pageType}/" +
                "$revShare" + "_" +
                getImaFormat(getUnaccented(mediaTitle)))
            .lowercase(Locale.getDefault())
    }

    override fun setRevShareParams(
        revSharePrefix: String?,
        mediaType: String,
        isExclusive: Boolean,
        genres: List<String>,
        adTarget: String?,
        pageTitle: String?,
        contentType: String?,
        mediaTitle: String?,
    ) {
        // A null prefix yields "na"; otherwise the prefix is joined directly to the suffix, e.g.
        // "bm" gives "bmexclusive".
        revShare = if (revSharePrefix == null) "na" else "$revSharePrefix${if (isExclusive) EXCLUSIVE else NON_EXCLUSIVE}"
        val genresString = genres.joinToString(",") { getImaFormat(getUnaccented(it)) }
        val pageTitleString = pageTitle?.let { getImaFormat(getUnaccented(it)) }
        // Replaces any earlier custom params entirely; builder params are merged in the getter,
        // where these win on key clashes.
        internalCustomParams = mapOf(
            "genre" to genresString,
            "pageTitle" to pageTitleString,
            "mediaType" to mediaType,
            "contentType" to contentType,
            "revShare" to this.revShare
        )
        // The adtarget key is added only when adTarget is non-null.
        internalCustomParams = adTarget?.let {
            internalCustomParams + ("adtarget" to it)
        } ?: internalCustomParams

        this.mediaTitle = mediaTitle

    }

    private companion object {
        private const val EXCLUSIVE = "exclusive"
        private const val NON_EXCLUSIVE = "nonexclusive"

        private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    }
}

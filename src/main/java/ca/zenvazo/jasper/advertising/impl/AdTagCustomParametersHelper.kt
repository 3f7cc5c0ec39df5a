package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.JasperAdRule
import ca.zenvazo.jasper.advertising.getAdRule
import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitDefaultConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.api.model.JasperRevShare
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.foundation.strings.normalize

/**
 * Builds ad tag custom parameters as key/value pairs; empty or missing values are dropped rather
 * than sent as empty keys.
 */
internal object AdTagCustomParametersHelper {
    internal fun getCustomParameters(
        hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration,
        contentMetadata: JasperContentMetadata,
        revShare: String
    ): List<Pair<String, String>> = buildParameters(
        adTargetOverride = hierarchyConfiguration.adTarget,
        playerTypeOverride = hierarchyConfiguration.attributes?.playerType,
        adRule = getAdRule(contentMetadata, hierarchyConfiguration),
        contentMetadata = contentMetadata,
        revShare = revShare,
        additionalKeyValues = hierarchyConfiguration.attributes?.additionalKeyValues
    )

    internal fun getCustomParameters(
        defaultConfiguration: JasperBrandAdvertisingAdUnitDefaultConfiguration,
        contentMetadata: JasperContentMetadata,
        revShare: String
    ): List<Pair<String, String>> = buildParameters(
        adTargetOverride = defaultConfiguration.adTarget,
        playerTypeOverride = defaultConfiguration.attributes?.playerType,
        adRule = contentMetadata.adRule,
        contentMetadata = contentMetadata,
        revShare = revShare,
        additionalKeyValues = null
    )

    /**
     * Keys are collected into a map, so additional key-values with the same key replace the
     * built-in ones, and the resulting order follows map insertion.
     */
    private fun buildParameters(
        adTargetOverride: String?,
        playerTypeOverride: String?,
        adRule: JasperAdRule?,
        contentMetadata: JasperContentMetadata,
        revShare: String,
        additionalKeyValues: Map<String, String>?
    ): List<Pair<String, String>> {
        // Spaces are stripped after normalizing, so a genre that is only spaces becomes empty and
        // is omitted.
        val genre: String? = contentMetadata.genres
            ?.normalize()
            ?.replace(" ", "")
            ?.takeIf { it.isNotEmpty() }

        // An override from configuration wins over the content's own ad target, even when the
        // content value is set.
        val adTarget: String? = (adTargetOverride ?: contentMetadata.adTarget)
            ?.takeIf { it.isNotEmpty() }

        val pageTitle: String? = contentMetadata.mainTitle
            ?.let { getFormattedTitle(it) }
            ?.takeIf { it.isNotEmpty() }

        val contentType: String? = contentMetadata.contentType
            ?.getCapiStringValue()
            ?.takeIf { it.isNotEmpty() }

        val mediaType: String? = contentMetadata.mediaType
            ?.getCapiStringValue()
            ?.takeIf { it.isNotEmpty() }

        val contentRating: String? = getAgvotAndQfrCodes(contentMetadata)
        val contentWarning: String? = getContentWarnings(contentMetadata)

        val customParameters = listOfNotNull(
            genre?.let { "genre" to it },
            adTarget?.let { "adTarget" to it },
            pageTitle?.let { "pageTitle" to it },
            contentType?.let { "contentType" to it },
            mediaType?.let { "mediaType" to it },
            playerTypeOverride?.let { "playerType" to it },
            adRule?.let { "adRule" to it.type },
            contentRating?.let { "contentrating" to it },
            contentWarning?.let { "contentwarning" to it },
            "revShare" to revShare
        ).toMap()

        // Entries with an empty key or value are skipped so they never override a built-in
        // parameter with nothing.
        return customParameters
            .plus(
                additionalKeyValues
                    ?.filterNot { it.key.isEmpty() || it.value.isEmpty() }
                    ?: emptyMap()
            )
            .toList()
    }

    private fun getAgvotAndQfrCodes(contentMetadata: JasperContentMetadata): String? {
        // A "+" becomes "plus", e.g. "14+" gives "agvot14plus"; an empty code yields no entry.
        val agvot: String? = contentMetadata.agvotCode.replace("+", "plus").takeIf { it.isNotEmpty() }
        val qfr: String? = contentMetadata.qfrCode.replace("+", "plus").takeIf { it.isNotEmpty() }
        return listOfNotNull(agvot?.let { "agvot$it" }, qfr?.let { "qfr$it" })
            .joinToString(",")
            .takeIf { it.isNotEmpty() }
    }

    private fun getContentWarnings(contentMetadata: JasperContentMetadata): String? = contentMetadata.contentItemRatingWarnings
        ?.joinToString(",") { it.code }
        ?.takeIf { it.isNotEmpty() }

    /**
     * Appends the exclusivity state to the code, e.g. "abc" with true gives "abcexclusive"; a null
     * code gives null.
     */
    private fun JasperRevShare.getRevShareValue(): String? = this.revShareCode?.let {
        when (this.isExclusive) {
            true -> "${it}exclusive"
            false -> "${it}nonexclusive"
            null -> it
        }
    }

    /**
     * Keeps only lowercase letters, digits and whitespace, then turns each whitespace run into one
     * hyphen, e.g. "Hello, World!" gives "hello-world". Null gives an empty string.
     */
    internal fun getFormattedTitle(title: String?): String = title
        ?.normalize()
        ?.lowercase()
        ?.replace(Regex("[^a-z0-9\\s]+"), "")
        ?.replace(Regex("[\\s]+"), "-")
        ?: ""

    /**
     * An explicit value wins over the content's rev share; null or empty from both yields "na".
     */
    internal fun getRevShare(revShare: String?, contentMetadata: JasperContentMetadata) =
        (revShare?.takeIf { it.isNotEmpty() } ?: contentMetadata.revShare?.getRevShareValue()).takeIf { !it.isNullOrEmpty() } ?: "na"
}

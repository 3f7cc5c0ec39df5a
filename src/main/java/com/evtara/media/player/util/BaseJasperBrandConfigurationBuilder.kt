package com.evtara.media.player.util

import ca.zenvazo.jasper.api.config.models.JasperAdUnitType
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.dralanor.trikot.foundation.strings.normalize

/**
 * Builds ad-unit configuration for the Jasper player; with applyNewAdHierarchy false every page
 * gets a default JasperBrandConfiguration.
 */
class BaseJasperBrandConfigurationBuilder(private val gamBrandCode: String, private var applyNewAdHierarchy: Boolean = false) {

    sealed interface Page {
        data class Vod(val sectionId: String? = null) : Page
        data object Live : Page
        data class Article(val sectionId: String? = null, val title: String? = null) : Page
    }

    /**
     * Normalizes, lowercases, drops everything but letters, digits and whitespace, then joins
     * words with hyphens, e.g. "Leafs Win 4-3!" becomes "leafs-win-43". A null title gives "".
     */
    private fun slugify(title: String?): String {
        return title?.normalize()?.lowercase()?.replace("[^a-z0-9\\s]+".toRegex(), "")
            ?.replace("\\s+".toRegex(), "-") ?: ""
    }

    /**
     * Section paths are space-joined here, so "/nhl/leafs" becomes "nhl leafs"; without a section,
     * Vod falls back to "video" and Article to "article".
     */
    private fun buildPageName(page: Page): String = when (page) {
        is Page.Vod -> getSectionPath(page, " ") ?: "video"
        is Page.Live -> "$gamBrandCode live"
        is Page.Article -> getSectionPath(page, " ") ?: "article"
    }

    /**
     * Strips one leading slash and swaps the rest for the separator, e.g. "/nhl/leafs" becomes
     * "nhl-leafs". Live pages never carry a section.
     */
    private fun getSectionPath(page: Page, separator: String = "-"): String? = when (page) {
        is Page.Vod -> page.sectionId?.removePrefix("/")?.replace("/", separator)
        is Page.Live -> null
        is Page.Article -> page.sectionId?.removePrefix("/")?.replace("/", separator)
    }

    /**
     * Only articles yield a slug; an article with a null title gives "" rather than null, so its
     * pageTitle entry is still sent.
     */
    private fun getTitleSlug(page: Page): String? = when (page) {
        is Page.Vod -> null
        is Page.Live -> null
        is Page.Article -> slugify(page.title)
    }

    private fun getPageType(page: Page): String = when (page) {
        is Page.Vod -> "playerpage"
        is Page.Live -> "livepage"
        is Page.Article -> "articlepage"
    }

    fun buildBrandConfiguration(page: Page): JasperBrandConfiguration {
        // Null section and title entries are dropped, and customParameter becomes null rather than
        // an empty map when nothing is left.
        return if (applyNewAdHierarchy) JasperBrandConfiguration(
            advertisingConfiguration = JasperBrandAdvertisingConfiguration(
                JasperBrandAdvertisingAdUnitConfiguration(
                    type = JasperAdUnitType.HIERARCHY.type,
                    hierarchy = JasperBrandAdvertisingAdUnitHierarchyConfiguration(
                        hierarchyLevel = 4,
                        attributes = JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes(
                            pageType = getPageType(page),
                            mediaTitle = buildPageName(page),
                            additionalKeyValues = mapOf(
                                "section" to getSectionPath(page),
                                "pageTitle" to getTitleSlug(page),
                            ).filterValuesNotNull().takeIf { it.isNotEmpty() }
                        )
                    )
                )
            )
        ) else JasperBrandConfiguration()
    }

}

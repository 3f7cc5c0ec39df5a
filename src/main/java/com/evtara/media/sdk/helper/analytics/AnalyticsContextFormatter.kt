package com.evtara.media.sdk.helper.analytics

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.extensions.capitalize
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.domain.AnalyticsContext

class AnalyticsContextFormatter(
    private val keyStyle: KeyStyle = KeyStyle.DEFAULT,
    private val nameStyle: NameStyle = NameStyle.DEFAULT,
    private val screenNamePrefix: String = "",
) {
    private val logger = Logger.withClass(AnalyticsContextFormatter::class)

    fun buildContextualAttributes(analyticsContext: BmAnalyticsContext): Map<String, Any> {
        // Context types other than these two families yield no attributes at all.
        if (analyticsContext !is AnalyticsContext && analyticsContext !is AcAnalyticsContext) return emptyMap()
        return buildMap<String, Any?> {
            putAll(screenAttributes(analyticsContext))
            // This is added after the screen attributes, so an extra attribute with the same key,
            // such as "screen.name", replaces the computed one.
            putAll(analyticsContext.extraAttributes())
        }.normalizeAttributes()
    }

    fun buildScreenName2(analyticsContext: BmAnalyticsContext): String = screenNameFor(analyticsContext)

    /**
     * The lookup uses the styled key because normalizeAttributes stores keys only in styled form.
     * The result is empty when the key is absent.
     */
    fun extractScreenName(attributes: Map<String, Any?>): String =
        attributes[SCREEN_NAME_KEY.applyKeyStyle()]?.toString().orEmpty()

    fun extractScreenType(attributes: Map<String, Any?>): String =
        attributes[SCREEN_TYPE_KEY.applyKeyStyle()]?.toString().orEmpty()

    private fun screenAttributes(analyticsContext: BmAnalyticsContext) = buildMap<String, Any> {
        put(SCREEN_SECTION_KEY, analyticsContext.sectionName())
        put(SCREEN_TYPE_KEY, analyticsContext.screenType())
        put(SCREEN_NAME_KEY, screenNameFor(analyticsContext))
        put(SCREEN_CONTENT_TYPE_KEY, analyticsContext.contentType())
    }

    /**
     * This repeats the type check from buildContextualAttributes because buildScreenName2 calls it
     * directly.
     */
    private fun screenNameFor(analyticsContext: BmAnalyticsContext): String {
        if (analyticsContext !is AnalyticsContext && analyticsContext !is AcAnalyticsContext) return ""
        // The prefix becomes the first segment only when it is non-empty, so an empty prefix adds
        // no leading ":". For example, prefix "App" and segments ["News", "Story"] give
        // "app:news:story" with the default name style.
        val pathSegments = screenNamePrefix.takeIf(String::isNotEmpty)?.let { listOf(it) }
            .orEmpty() + analyticsContext.pathSegments()
        return pathSegments.joinToString(separator = COMPONENT_SEPARATOR).applyNameStyle()
    }

    private fun BmAnalyticsContext.extraAttributes(): Map<String, Any?> = when (this) {
        is AnalyticsContext.ArticleContext -> mapOf(
            "article.author" to author,
            "article.id" to id,
            "article.source" to source,
            "article.title" to title,
            "event.articleView" to "1",
        )
        is AcAnalyticsContext.ArticleContext -> mapOf(
            "article.author" to author,
            "article.id" to id,
            "article.source" to source,
            "article.title" to title,
            "event.articleView" to "1",
        )
        is AnalyticsContext.CommonPageContext -> extraAttributes
        is AnalyticsContext.CommonActionContext -> extraAttributes
        is AnalyticsContext.ActionContext -> extraAttributes
        else -> emptyMap()
    }

    /**
     * Paths are built by recursing into the parent context first, so segments run from outermost
     * to innermost.
     */
    private fun BmAnalyticsContext?.pathSegments(): List<String?> = when (this) {
        is AnalyticsContext.PageContext -> parentContext.pathSegments() + pageName
        is AnalyticsContext.ArticleContext -> parentContext.pathSegments() + (title ?: id)
        is AnalyticsContext.VideoContext -> parentContext.pathSegments() + listOfNotNull(axisId)
        is AnalyticsContext.CommonPageContext -> (if (pageTitleParts.size == 1) listOf(sectionName) else emptyList()) + pageTitleParts
        is AnalyticsContext.CommonActionContext -> listOf(sectionName)
        is AnalyticsContext.WebviewContext -> parentContext.pathSegments() + webviewName
        is AnalyticsContext.ActionContext -> parentContext.pathSegments()
        is AnalyticsContext.SectionContext.RegularSectionContext -> parentContext.pathSegments() + sectionName
        is AnalyticsContext.SectionContext.SportsSectionContext -> parentContext.pathSegments() + listOf(sportsName, leagueName)
        is AnalyticsContext.SectionContext.PlayerSectionContext -> parentContext.pathSegments() + seoId
        is AnalyticsContext.SectionContext.TeamSectionContext -> parentContext.pathSegments() + teamName
        is AnalyticsContext.MultiplexContext -> (parentContext?.pathSegments() ?: emptyList()) + "multiplex"
        is AnalyticsContext.NativeWidgetContext -> emptyList()
        is AcAnalyticsContext.ArticleContext -> parentContext.pathSegments() + (title ?: id)
        else -> emptyList()
    }

    private fun BmAnalyticsContext?.sectionName(): String = when (this) {
        is AnalyticsContext.PageContext -> parentContext.sectionName()
        is AnalyticsContext.ArticleContext -> parentContext.sectionName()
        is AnalyticsContext.VideoContext -> parentContext.sectionName()
        is AnalyticsContext.CommonPageContext -> sectionName
        is AnalyticsContext.CommonActionContext -> sectionName
        is AnalyticsContext.WebviewContext -> parentContext.sectionName()
        is AnalyticsContext.ActionContext -> parentContext.sectionName()
        is AnalyticsContext.SectionContext.RegularSectionContext -> sectionName
        is AnalyticsContext.SectionContext.SportsSectionContext -> parentContext.sectionName()
        is AnalyticsContext.SectionContext.PlayerSectionContext -> parentContext.sectionName()
        is AnalyticsContext.SectionContext.TeamSectionContext -> parentContext.sectionName()
        is AnalyticsContext.MultiplexContext -> parentContext?.sectionName() ?: ""
        is AnalyticsContext.NativeWidgetContext -> ""
        is AcAnalyticsContext.ArticleContext -> parentContext.sectionName()
        else -> ""
    }

    private fun BmAnalyticsContext?.screenType(): String = when (this) {
        is AnalyticsContext.PageContext -> pageType
        is AnalyticsContext.ArticleContext -> "article"
        is AnalyticsContext.VideoContext -> "video player"
        is AnalyticsContext.CommonPageContext -> pageType ?: sectionName
        is AnalyticsContext.CommonActionContext -> sectionName
        is AnalyticsContext.WebviewContext -> "webview"
        is AnalyticsContext.ActionContext -> parentContext.screenType()
        is AnalyticsContext.SectionContext.RegularSectionContext -> sectionName
        is AnalyticsContext.SectionContext.SportsSectionContext -> parentContext.screenType()
        is AnalyticsContext.SectionContext.PlayerSectionContext -> parentContext.screenType()
        is AnalyticsContext.SectionContext.TeamSectionContext -> parentContext.screenType()
        is AnalyticsContext.MultiplexContext -> "multiplex"
        is AnalyticsContext.NativeWidgetContext -> "home_widget"
        is AcAnalyticsContext.ArticleContext -> "article"
        else -> ""
    }

    /**
     * Every context reports the same content type.
     */
    private fun BmAnalyticsContext.contentType(): String = "app screen"

    private fun Map<String, Any?>.normalizeAttributes(): Map<String, Any> =
        mapNotNull { (key, value) ->
            if (value == null || value.toString().isEmpty()) {
                logger.w { "Did not add value to property at key: $key" }
                null
            } else {
                // Only String values are trimmed, and the trim also drops control characters, not
                // just spaces. Keys are styled only here, after merging, so two raw keys that
                // style to the same text keep the later value.
                key.applyKeyStyle() to if (value is String) value.trim { it <= ' ' } else value
            }
        }
            .toMap()

    private fun String.applyKeyStyle(): String = when (keyStyle) {
        KeyStyle.DEFAULT -> this
        KeyStyle.CAMEL_CASE -> capitalize(arrayOf("."), true)
    }

    private fun String.applyNameStyle(): String = when (nameStyle) {
        NameStyle.DEFAULT -> lowercase()
        NameStyle.PASCAL_CASE -> lowercase().capitalize(arrayOf(":", " "), false)
    }

    enum class KeyStyle {
        DEFAULT,       // keys are used as they are
        CAMEL_CASE,    // keys are capitalized around "."
    }

    enum class NameStyle {
        DEFAULT,       // names are lowercased
        PASCAL_CASE,   // names are lowercased, then capitalized around ":" and " "
    }

    private companion object {
        const val COMPONENT_SEPARATOR = ":"
        const val SCREEN_NAME_KEY = "screen.name"
        const val SCREEN_TYPE_KEY = "screen.type"
        const val SCREEN_SECTION_KEY = "screen.section"
        const val SCREEN_CONTENT_TYPE_KEY = "screen.contentType"
    }
}

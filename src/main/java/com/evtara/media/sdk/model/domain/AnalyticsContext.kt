package com.evtara.media.sdk.model.domain

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import java.io.Serializable
import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Implementing Serializable lets a context be serialized, but every property value, including
 * values in extraAttributes and the parent, must be serializable too.
 */
interface AnalyticsContext : Serializable, BmAnalyticsContext {

    data class NativeWidgetContext(
        override val parentContext: BmAnalyticsContext?
    ) : AnalyticsContext

    data class WebviewContext(
        override val parentContext: BmAnalyticsContext?,
        val webviewName: String
    ): AnalyticsContext

    data class ArticleContext(
        override val parentContext: BmAnalyticsContext?,
        val id: String,
        val author: String?,
        val version: String?,
        val source: String?,
        val title: String?,
        val publishingDate: String?,
        val papiCollectionId: String? = null
    ) : AnalyticsContext

    data class VideoContext(
        override val parentContext: BmAnalyticsContext?,
        val papiCollectionId: String? = null,
        val axisId: String? = null
    ) : AnalyticsContext

    /**
     * There are multiple types of sections, but they're all similar
     */
    sealed interface SectionContext : AnalyticsContext {

        data class RegularSectionContext(
            override val parentContext: BmAnalyticsContext? = null,
            val sectionName: String
        ) : SectionContext

        data class PlayerSectionContext(
            override val parentContext: BmAnalyticsContext? = null,
            val seoId: String
        ) : SectionContext

        data class SportsSectionContext(
            override val parentContext: BmAnalyticsContext? = null,
            val sportsName: String,
            val leagueName: String
        ) : SectionContext

        data class TeamSectionContext(
            override val parentContext: BmAnalyticsContext? = null,
            val teamName: String
        ) : SectionContext
    }

    data class PageContext(
        override val parentContext: BmAnalyticsContext?,
        val pageName: String,
        val pageType: String
    ) : AnalyticsContext

    /**
     * extraAttributes takes values of type Any, so serialization depends on what callers put in
     * it.
     */
    data class CommonActionContext(
        val sectionName: String,
        val extraAttributes: Map<String, Any> = emptyMap()
    ) : AnalyticsContext {
        /**
         * Declared in the body, so the parent is always null and is left out of equals, hashCode
         * and copy.
         */
        override val parentContext: BmAnalyticsContext? = null
    }

    data class ActionContext(
        override val parentContext: BmAnalyticsContext?,
        val action: String,
        val extraAttributes: Map<String, Any> = emptyMap()
    ) : AnalyticsContext

    data class CommonPageContext(
        val sectionName: String,
        val pageType: String? = null,
        val pageTitleParts: List<String> = emptyList(),
        val extraAttributes: Map<String, Any> = emptyMap()
    ) : AnalyticsContext {
        /**
         * Declared in the body, so the parent is always null and is left out of equals, hashCode
         * and copy.
         */
        override val parentContext: BmAnalyticsContext? = null
    }

    /**
     * The session id is the first constructor parameter here, ahead of the parent, so positional
     * calls must pass the id first.
     */
    data class MultiplexContext(
        val multiplexSessionId: String,
        override val parentContext: BmAnalyticsContext? = null
    ) : AnalyticsContext
}

/**
 * Arguments are passed by position, so their order must match the AnalyticsContext.ArticleContext
 * constructor's parameter order.
 */
fun AcAnalyticsContext.toAnalyticsContext(): AnalyticsContext = when (this) {
    is AcAnalyticsContext.ArticleContext -> AnalyticsContext.ArticleContext(
        parentContext,
        id,
        author,
        version,
        source,
        title,
        publishingDate,
        papiCollectionId
    )
}

package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.percent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home feed layouts of every promo level, read through the provider as the sdk's Koin module builds it. */
class HomeFeedPromoLevelRulesTest {
    private val provider = HomeFeedLayoutDefinitionProviderImpl(
        listOf(
            HomeFeedPromoLevel0, HomeFeedPromoLevel1, HomeFeedPromoLevel3, HomeFeedPromoLevel4,
            HomeFeedPromoLevel5, HomeFeedPromoLevel6, HomeFeedPromoLevel7, HomeFeedPromoLevel8
        )
    )

    @Test
    fun everyWidthBreakHasLayoutsAndViewTypesResolveBack() {
        // Every width break must yield at least one layout, and each layout's viewType must
        // resolve back to a definition at the same break.
        DeviceWidthBreak.entries.forEach { widthBreak ->
            val definitions = provider.getLayoutDefinitions(widthBreak)
            assertTrue(definitions.isNotEmpty())
            definitions.forEach { assertNotNull(provider.getLayoutDefinition(it.viewType, widthBreak)) }
        }
    }

    @Test
    fun twoHalfWidthArticlesSitSideBySide() {
        // At 768 and wider, the layout for exactly two items puts them in one row.
        val layout = HomeFeedPromoLevel8.atLeast768.first { it.type == "Feed Widget" && it.numberOfItemsRange == 2..2 }
        // The destructuring throws if the layout holds fewer than two articles.
        val (first, second) = layout.items.filterIsInstance<HomeFeedArticle>()
        assertEquals(50.percent(), first.width)
        assertEquals(50.percent(), second.width)
        // The second article is anchored right of article 1, with no anchor below anything.
        assertEquals(HomeFeedArticle.id(1), second.rightOf)
        assertEquals(null, second.bottomOf)
    }

    @Test
    fun anArticleAfterADividerSitsBelowIt() {
        // Below 768, the two-item layout stacks its articles with one divider between them.
        val layout = HomeFeedPromoLevel4.smallerThan768.first { it.type == "Feed Widget" && it.numberOfItemsRange == 2..2 }
        val divider = layout.items.filterIsInstance<HomeFeedDivider>().single()
        val second = layout.items.filterIsInstance<HomeFeedArticle>()[1]
        // The chain runs article 1, then the divider, then article 2.
        assertEquals(HomeFeedArticle.id(1), divider.bottomOf)
        assertEquals(divider.id, second.bottomOf)
    }

    @Test
    fun statWidgetsAreToldApartBySequence() {
        val statWidgets = HomeFeedPromoLevel0.smallerThan768.filter { it.type == "Stat Widget" }
        // Two stat widgets share one type, so only their sequence, 0 and 1, tells them apart.
        assertEquals(listOf(0, 1), statWidgets.map { it.sequence })
        assertTrue(statWidgets.all { it.isStandalone })
    }
}

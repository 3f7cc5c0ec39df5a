package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

/**
 * Resolves layout definitions for home feed models by flattening the definitions of every promo
 * level for a given device width break.
 */
class HomeFeedLayoutDefinitionProviderImpl(private val promoLevels: List<HomeFeedPromoLevel>) : HomeFeedLayoutDefinitionProvider {
    override fun getLayoutDefinition(viewType: Int, deviceWidthBreak: DeviceWidthBreak): LayoutDefinition? {
        return getLayoutDefinitions(deviceWidthBreak).firstOrNull { layoutDefinition ->
            layoutDefinition.viewType == viewType
        }
    }

    override fun getLayoutDefinition(homeFeedNewsModel: HomeFeedNewsModel, deviceWidthBreak: DeviceWidthBreak): LayoutDefinition? {
        // Every article subtype collapses to the single "Article" type, so layout definitions only
        // need to list "Article" to cover them all.
        val type = if (ItemModel.NewsModel.ARTICLE_TYPES.contains(homeFeedNewsModel.newsModel.type)) {
            "Article"
        } else {
            homeFeedNewsModel.newsModel.type
        }

        // The first match wins, so definitions earlier in the promo level order take precedence
        // over later ones.
        return getLayoutDefinitions(deviceWidthBreak).firstOrNull { layoutDefinition ->
            val promoLevelMatches = layoutDefinition.promoLevel == homeFeedNewsModel.promoLevel
            val numberOfItemsInRange = homeFeedNewsModel.numberOfItems in layoutDefinition.numberOfItemsRange
            val typeMatches = layoutDefinition.type == type
            // A definition matches only if its ids contain every item id of the model; a widget
            // whose item list is empty yields an empty set and passes this check.
            val itemIds = when (homeFeedNewsModel) {
                is HomeFeedItemNewsModel -> setOf(homeFeedNewsModel.id)
                is HomeFeedWidgetNewsModel -> homeFeedNewsModel.items.map { it.id }.toSet()
            }

            promoLevelMatches && numberOfItemsInRange && typeMatches && layoutDefinition.ids.containsAll(itemIds)
        }
    }

    override fun getLayoutDefinitions(deviceWidthBreak: DeviceWidthBreak): List<LayoutDefinition> {
        val layoutDefinitions = mutableListOf<LayoutDefinition>()

        promoLevels.forEach {
            // Throws if any promo level has no definitions for this device width break, so every
            // level must define every break.
            layoutDefinitions.addAll(it.layoutDefinitions[deviceWidthBreak]!!)
        }

        return layoutDefinitions
    }
}

package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.extensions.encode4Bits
import com.evtara.media.sdk.extensions.toInt
import com.evtara.media.sdk.model.dapi.ItemModel

/**
 * Describes one home feed layout slot; viewType packs its shape into one Int so equal layouts
 * share a view type.
 */
data class LayoutDefinition(
    val promoLevel: Int,
    val numberOfItemsRange: IntRange,
    val items: List<HomeFeedItem>,
    val type: String,
    val headerHasHorizontalPadding: Boolean,
    val sequence: Int,
) {
    val isStandalone = type == "Stat Widget"
    val viewType: Int
    val ids: Set<String>

    init {
        // Each value goes through encode4Bits, so the fields stay distinguishable only while each
        // fits what that encoding allows.
        viewType = encode4Bits(
            numberOfItemsRange.first,
            numberOfItemsRange.last,
            promoLevel,
            resolveTypeCode(),
            sequence,
            isStandalone.toInt(),
        )

        // Article lists contribute every article id instead of their own id; duplicates collapse
        // in the final set.
        ids = items.fold(mutableListOf<String>()) { acc, item ->
            when (item) {
                is HomeFeedArticleList -> acc.addAll(item.articleIds)
                else -> acc.add(item.id)
            }
            acc
        }.toSet()
    }

    /**
     * Article types win over the fixed names; unknown types fall back to 0.
     */
    private fun resolveTypeCode(): Int {
        return when {
            ItemModel.NewsModel.ARTICLE_TYPES.contains(type) -> 1
            type == "Stat Widget" -> 2
            type == "Ad" -> 3
            type == "Feed Widget" -> 4
            type == "Feed Widget - Event Status" -> 5
            type == "Feed Widget - Stats Widget" -> 6
            type == "Feed Widget - Video" -> 7
            else -> 0
        }
    }
}

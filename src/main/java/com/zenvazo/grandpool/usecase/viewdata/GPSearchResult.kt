package com.zenvazo.grandpool.usecase.viewdata

/**
 * Sealed, so a when over search results must handle both group and pooler kinds.
 */
sealed interface GPSearchResult {
    val id: Int
}

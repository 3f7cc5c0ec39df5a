package com.evtara.media.sdk.viewmodel.search

// The third value only triggers recombination and is not part of the result
internal val CATEGORY_PAIR_LAMBDA: suspend (SearchCategory, Int, Int) -> Pair<SearchCategory, Int> = { category, count, _ -> Pair(category, count) }

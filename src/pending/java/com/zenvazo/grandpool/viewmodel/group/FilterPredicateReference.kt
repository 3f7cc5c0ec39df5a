package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel

// Function reference to GPGroupViewModelImpl.filterPredicate.
internal class FilterPredicateReference(
    private val receiver: GPGroupViewModelImpl,
) : (String, GPGroupPoolerItemViewModel) -> Boolean {
    /**
     * Forwards the query and item unchanged; filtering rules live entirely in filterPredicate.
     */
    override operator fun invoke(
        query: String,
        it: GPGroupPoolerItemViewModel,
    ): Boolean = receiver.filterPredicate(query, it)
}

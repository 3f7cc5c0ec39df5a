package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel

// Property reference to GPGroupViewModelImpl.search.
internal class SearchPropertyReference(
    private val receiver: GPGroupViewModelImpl,
) : () -> GPSearchViewModel {
    /**
     * The property is read on every call, so each invoke returns the receiver's current search
     * view model rather than one captured at construction.
     */
    override fun invoke(): GPSearchViewModel = receiver.search
}

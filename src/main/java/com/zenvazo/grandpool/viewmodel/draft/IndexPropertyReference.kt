package com.zenvazo.grandpool.viewmodel.draft

/**
 * Reads the receiver's current index on every call instead of caching it.
 */
private class IndexPropertyReference(
    private val receiver: GPDraftViewModelImpl,
) : () -> Int {
    override fun invoke(): Int = receiver.index
}

package com.zenvazo.grandpool.viewmodel.draft

/**
 * Reads receiver.isLoading on every call, so each invocation sees the current value.
 */
internal class IsLoadingReference(private val receiver: GPDraftViewModelImpl): () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.isLoading
    }
}

package com.zenvazo.grandpool.viewmodel.group

// Function reference to GPGroupViewModelImpl.retryAction.
internal class RetryActionReference(
    private val receiver: GPGroupViewModelImpl,
) : () -> Unit {
    /**
     * Calls the method at invoke time, so it acts on the receiver's state then.
     */
    override fun invoke() {
        receiver.retryAction()
    }
}

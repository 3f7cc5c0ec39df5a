package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.Job

/**
 * Function object that starts the view model's init action and returns its Job.
 */
private class InitActionReference(
    private val receiver: GPDraftViewModelImpl,
) : () -> Job {
    override fun invoke(): Job = receiver.initAction()
}

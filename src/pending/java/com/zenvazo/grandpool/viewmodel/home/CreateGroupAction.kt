package com.zenvazo.grandpool.viewmodel.home

internal class CreateGroupAction(private val viewModel: GPHomeTabViewModelImpl) : () -> Unit {
    /**
     * Analytics is recorded before navigating, so the event is logged even if navigation throws.
     */
    fun openCreateGroup() {
        viewModel.analyticsTracker.onCreateGroup(viewModel.groupsCreateGroupTitle, viewModel.screenName)
        viewModel.navigationController.navigateToCreateGroup()
    }

    override fun invoke() {
        openCreateGroup()
    }
}

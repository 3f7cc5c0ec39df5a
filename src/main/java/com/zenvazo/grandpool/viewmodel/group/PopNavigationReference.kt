package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController

// Function reference to GPPoolHubNavigationController.pop with default arguments.
internal class PopNavigationReference(
    private val receiver: GPPoolHubNavigationController,
) : () -> Unit {
    /**
     * Holds the controller, not the view model, so popping does not depend on the group view
     * model.
     */
    override fun invoke() {
        receiver.pop()
    }
}

package com.zenvazo.grandpool.viewmodel.poolhub

import com.zenvazo.grandpool.coroutines.PreviewScope
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.empty.EmptyViewData
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyTabViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationControllerPreview
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRoute
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModelImpl
import kotlinx.coroutines.flow.emptyFlow

/**
 * Preview-only tab built on PreviewScope, with fixed placeholder text and no real navigation or
 * data.
 */
public class GPEmptyTabViewModelPreview :
    VMDNavigationHostViewModelImpl<GPPoolHubNavigationRoute>(PreviewScope), GPEmptyTabViewModel {
    override val navigationController: GPPoolHubNavigationController =
        GPPoolHubNavigationControllerPreview()

    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent("Test", this.coroutineScope)

    /**
     * Keys are passed as raw text rather than translated; the titles are uppercased to mimic the
     * styled look.
     */
    override val content: GPEmptyViewModel =
        GPEmptyViewModelImpl(
            EmptyViewData(
                GPImageResource.EMPTY_INJURIES,
                "EMPTY_INJURIES_TITLE".uppercase(),
                "EMPTY_INJURIES_DESCRIPTION",
                "EMPTY_BUTTON_TITLE".uppercase(),
                {}
            ), coroutineScope
        )


    override val navBar: GPNavBarViewModel =
        GPComponents.Navbar.withTitle("Test", coroutineScope = coroutineScope)

    override fun onTabSelectedFirst() {
        // No need
    }

    /**
     * Never emits, so a preview shows no snackbar.
     */
    private val snackBarFlow = emptyFlow<VMDSnackbarViewData>().wrap()

    /**
     * Returns the same wrapped flow on every call rather than creating a new one.
     */
    override fun getSnackBar(): VMDFlow<VMDSnackbarViewData> {
        return snackBarFlow
    }

    override fun onTabSelectedSubsequent() {
        // No need
    }

    override fun onTabReselected() {
        // No need
    }
}

package com.zenvazo.grandpool.viewmodel.poolhub

import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarButtons
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationControllerImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRoute
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.logger.Logger
import kotlin.collections.listOf

/**
 * Base tab view model; subclasses override the tab selection hooks and push snackbars through
 * internalSnackBar.
 */
public open class GPPoolHubTabViewModelImpl(
    private val logger: Logger,
    buttonTitle: String,
    private val tab: GPPoolHubTab,
    coroutineScope: CoroutineScope,
    navigationController: GPRootNavigationController,
) : VMDNavigationHostViewModelImpl<GPPoolHubNavigationRoute>(coroutineScope), GPPoolHubTabViewModel {
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(buttonTitle, coroutineScope)

    /**
     * Receives this host and the root controller, so routes can stay inside the tab or go to the
     * root.
     */
    override val navigationController: GPPoolHubNavigationController =
        GPPoolHubNavigationControllerImpl(logger, this, navigationController)

    override val navBar: GPNavBarViewModel =
            GPComponents.Navbar.withTitle(
                title = buttonTitle,
                coroutineScope = coroutineScope,
                rightButtons = listOf(GPNavBarButtons.moreSectionButton(coroutineScope, navigationController))
            )

    override fun onTabSelectedFirst() {
        logger.info("Navigating to tab $tab")
    }

    /**
     * Logs the same line as the first selection, so logs do not tell first and later selections
     * apart.
     */
    override fun onTabSelectedSubsequent() {
        logger.info("Navigating to tab $tab")
    }

    /**
     * Does nothing by default; subclasses add reselect behaviour such as scrolling to top.
     */
    override fun onTabReselected() {
        // Optional override
    }

    /**
     * No replay or buffer, so emit suspends until a collector is ready, and values sent while
     * nothing collects are lost.
     */
    private val internalSnackBarFlow = MutableSharedFlow<VMDSnackbarViewData>()

    /**
     * Exposed mutable so subclasses can emit; the view only sees the read-only wrapped form.
     */
    val internalSnackBar: MutableSharedFlow<VMDSnackbarViewData>
        get() = internalSnackBarFlow

    /**
     * Wrapped once and reused, so every getSnackBar call shares one stream.
     */
    private val snackBarFlow = internalSnackBar.wrap()

    override fun getSnackBar(): VMDFlow<VMDSnackbarViewData> {
        return snackBarFlow
    }
}

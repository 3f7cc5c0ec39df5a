package com.evtara.media.um.dtc.subscribe

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.imageResource
import com.dralanor.trikot.kword.I18N
import org.reactivestreams.Publisher

/**
 * Controller for the create-password step; it exposes the account, error, analytics, remote
 * configuration and language dependencies as internal so the view model it builds can reach them.
 */
class UmCreatePasswordViewModelControllerImpl(
    navigationData: UmCreateNavigationData,
    i18N: I18N,
    internal val accountUseCase: UmAccountUseCase,
    internal val errorUseCase: UmErrorUseCase,
    internal val analyticsTracker: UmAnalyticsTracker,
    internal val remoteConfiguration: Publisher<UmRemoteConfiguration>,
    internal val language: Language
) :
    UmCreatePasswordViewModelController(analyticsTracker) {

    /**
     * The view model is built during construction with this controller as its owner, so the
     * dependencies it reads must already be assigned, which the constructor properties guarantee.
     */
    override val viewModel: UmCreatePasswordViewModel = UmCreatePasswordViewModelImpl(
        controller = this,
        i18N = i18N,
        data = navigationData
    )

    override val navigationBarViewModel = navigationBar { configureNavigationBar(this) }

    /**
     * Only the brand logo is set here; other navigation bar properties keep their defaults.
     */
    private fun configureNavigationBar(navigationBar: MutableNavigationBarViewModel) {
        navigationBar.navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }
}

package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the state view model from the preview factory objects: a preview listener,
 * default-constructed AccountWelcomeViewActions and the given viewData, which may be null.
 */
private fun createPendingStateViewModel(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    viewData: StateFlow<AccountWelcomeViewData>,
): VMDStateViewModel<AccountWelcomePageViewModel.DataStateViewModel, AccountWelcomePageViewModel.DataStateViewModel, AccountWelcomePageViewModel.ErrorStateViewModel> =
    VMDStateViewModelImpl(
        successModel =
            viewModelFactory.createAccountWelcomeDataStateViewModel(
                coroutineScope,
                VMDViewModelFactoryPreview.AccountWelcomeViewModelListenerPreview(),
                viewData,
                AccountWelcomeViewActions(),
                true,
            ),
        coroutineScope = coroutineScope,
    )

/**
 * viewData is shared through stateIn, so the background images, logo and every state view model
 * read one upstream collection that starts only while something is subscribed and stops when the
 * last subscriber leaves. Until the use case emits, all of them see the default
 * AccountWelcomeViewData().
 */
class AccountWelcomePageViewModelImpl(
    navigationData: AccountWelcomeNavigationData,
    coroutineScope: CoroutineScope,
    private val listener: AccountWelcomeViewModelListener,
    accountWelcomeUseCase: AccountWelcomeUseCase,
    i18N: I18N,
    private val viewModelFactory: VMDViewModelFactory,
    private val viewData: StateFlow<AccountWelcomeViewData> = accountWelcomeUseCase
        .getWelcomeScreenData(navigationData.missingEntitlements, navigationData.forceAccountLinking)
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), AccountWelcomeViewData()),
) : BaseAccountWelcomePageViewModelImpl(
        createPendingStateViewModel(coroutineScope, viewModelFactory, viewData),
        coroutineScope
    ) {
    override val backgroundImage =
        VMDComponents.Image.remote(null, coroutineScope = coroutineScope, closure = ::configureBackgroundImage)

    override val backgroundImageLandscape =
        VMDComponents.Image.remote(null, coroutineScope = coroutineScope, closure = ::configureBackgroundImageLandscape)

    override val brandLogo = VMDComponents.Image.local(
        image = ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_BLACK,
        coroutineScope = coroutineScope,
        closure = ::configureBrandLogo
    )

    override val closeButton = VMDComponents.Button.withImage(
        image = ZenvaZoImageResources.CLOSE,
        coroutineScope = coroutineScope,
        contentDescription = i18N.get(KWordTranslation.ACCESSIBILITY_CLOSE),
        closure = ::configureCloseButton
    )

    /**
     * The future lambda re-invokes the use case each time, so retry() builds a fresh actions flow
     * instead of replaying the failed one.
     */
    private val retryableDataFlow =
        RetryableDataFlow(
            coroutineScope = coroutineScope,
            dataFlow = {
                createWelcomeActionsFlow(accountWelcomeUseCase, navigationData, listener)
            }
        )

    /**
     * A null remote image is passed at creation, so nothing loads until viewData emits a
     * descriptor here.
     */
    private fun configureBackgroundImage(image: VMDImageViewModelImpl) {
        image.bindImage(viewData.map { VMDImageDescriptor.Remote(it.backgroundImage) })
    }

    private fun configureBackgroundImageLandscape(image: VMDImageViewModelImpl) {
        image.bindImage(viewData.map { VMDImageDescriptor.Remote(it.backgroundImageLandscape) })
    }

    /**
     * The logo is hidden whenever logoResource is null; the fallback to VMDImageResource.none only
     * gives the image binding a value and is never shown.
     */
    private fun configureBrandLogo(image: VMDImageViewModelImpl) {
        image.bindHidden(viewData.map { it.logoResource == null })
        image.bindImage(
            viewData.map { viewData ->
                VMDImageDescriptor.Local(viewData.logoResource ?: VMDImageResource.none)
            }
        )
        image.bindContentDescription(viewData.map { viewData -> viewData.logoDescription.orEmpty() })
    }

    private fun configureCloseButton(button: VMDButtonViewModelImpl<VMDImageContent>) {
        button.setAction { navigateBack(listener) }
    }

    private fun navigateBack(listener: AccountWelcomeViewModelListener) {
        listener.navigateBack()
    }

    /**
     * Each DataState emission builds a new state view model: Data carries the loaded actions with
     * isLoading false, Pending reuses the same pending model that the base class starts with, and
     * Error offers a retry.
     */
    private val stateViewModelFlow: Flow<
            VMDStateViewModel<
                    AccountWelcomePageViewModel.DataStateViewModel,
                    AccountWelcomePageViewModel.DataStateViewModel,
                    AccountWelcomePageViewModel.ErrorStateViewModel
                    >
            > =
        retryableDataFlow.map { dataState ->
            when (dataState) {
                is DataState.Data ->
                    VMDStateViewModelImpl(
                        successModel = viewModelFactory.createAccountWelcomeDataStateViewModel(
                            coroutineScope = coroutineScope,
                            listener = listener,
                            viewData = viewData,
                            viewActions = dataState.value,
                            isLoading = false,
                        ),
                        coroutineScope = coroutineScope
                    )

                is DataState.Pending -> createPendingStateViewModel(coroutineScope, viewModelFactory, viewData)

                is DataState.Error ->
                    VMDStateViewModelImpl(
                        errorModel = viewModelFactory.createAccountWelcomeErrorStateViewModel(
                            coroutineScope = coroutineScope,
                            retryAction = {
                                retryableDataFlow.retry()
                            }
                        ),
                        coroutineScope = coroutineScope
                    )
            }
        }

    /**
     * This runs after every property initializer above, so retryableDataFlow and
     * stateViewModelFlow already exist when they are bound; placed earlier, they would still be
     * null here.
     */
    init {
        bindStateViewModel(stateViewModelFlow)
    }

    private fun createWelcomeActionsFlow(
        accountWelcomeUseCase: AccountWelcomeUseCase,
        navigationData: AccountWelcomeNavigationData,
        listener: AccountWelcomeViewModelListener
    ) = accountWelcomeUseCase.getWelcomeScreenActions(
        navigationData.missingEntitlements,
        navigationData.forceAccountLinking,
        listener
    )
}

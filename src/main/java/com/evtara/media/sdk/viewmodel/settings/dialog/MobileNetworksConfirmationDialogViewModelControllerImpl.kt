package com.evtara.media.sdk.viewmodel.settings.dialog

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.dralanor.trikot.kword.I18N

internal class MobileNetworksConfirmationDialogViewModelControllerImpl(
    i18N: I18N,
    brand: Brand,
    userPreferencesUseCase: UserPreferencesUseCase,
    configurationUseCase: ConfigurationUseCase
) : MobileNetworksConfirmationDialogViewModelController(), MobileNetworksConfirmationDialogListener {

    /**
     * The controller hands itself in as the listener. The view model holds it only weakly.
     */
    override val viewModel: MobileNetworksConfirmationDialogViewModel =
        MobileNetworksConfirmationDialogViewModelImpl(
            i18N = i18N,
            brand = brand,
            userPreferencesUseCase = userPreferencesUseCase,
            configurationUseCase = configurationUseCase,
            listener = this
        )

    /**
     * If no navigation delegate is attached, the call is dropped.
     */
    override fun navigateToWebView(url: String) {
        navigationDelegate?.navigateToWebView(url)
    }

    override fun onClose() {
        navigationDelegate?.onClose()
    }
}

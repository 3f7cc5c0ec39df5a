package com.evtara.media.um.bdu

import com.evtara.media.um.common.MutableWebViewModel
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Shows the provider's login page. Reaching the success URL signs in with the cookie the page left
 * (once); reaching the error URL goes back without a token.
 */
internal class BduLoginViewModelImpl(
    i18n: I18N,
    private val navigationData: BduLoginNavigationData,
    private val useCase: BduWebViewUseCase,
    private val umErrorUseCase: UmErrorUseCase,
    private val listener: BduLoginListener,
    private val cancellableManager: CancellableManager
) : MutableWebViewModel(), BduLoginViewModel {
    /**
     * Set before the call, so the success page finishing again does not start a second login.
     */
    private var loginStarted = false

    override val myAccountLabel: LabelViewModel = label { }

    init {
        // A single-value stream: the page URL is emitted once.
        url = just(navigationData.url)
    }

    override fun onPageFinished(url: String) {
        when {
            // Prefix matches, so query strings after either URL still count. The success check is
            // tried first.
            url.startsWith(navigationData.successUrl) && !loginStarted -> login()
            url.startsWith(navigationData.errorUrl) -> listener.navigateBack(false, null, null)
        }
    }

    private fun login() {
        loginStarted = true
        // Pending states are skipped and only the first settled state is handled, so each login
        // ends in one navigateBack.
        useCase.login(navigationData.successUrl, navigationData.options.contains(BDULoginOptions.PERSIST_TOKEN))
            .filter { !it.isPending() }
            .first()
            .subscribe(cancellableManager) { state ->
                when (state) {
                    is DataState.Data -> listener.navigateBack(true, null, state.value)
                    is DataState.Error -> umErrorUseCase.mapErrorToShortMessage(state.error).first()
                        .subscribe(cancellableManager) { message -> listener.navigateBack(false, message, null) }
                    is DataState.Pending -> Unit
                }
            }
    }
}

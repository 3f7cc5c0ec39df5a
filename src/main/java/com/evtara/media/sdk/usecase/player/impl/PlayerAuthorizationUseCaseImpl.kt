package com.evtara.media.sdk.usecase.player.impl

import com.evtara.media.sdk.PermissionState
import com.evtara.media.sdk.model.domain.TelephonyState
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.player.AuthorizationResult
import com.evtara.media.sdk.usecase.player.NetworkNot5GException
import com.evtara.media.sdk.usecase.player.NoNetworkException
import com.evtara.media.sdk.usecase.player.PlayerAuthorizationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class PlayerAuthorizationUseCaseImpl(
    @Named("PUBLISHER_CONNECTIVITY_STATE")
    private val connectivityStatePublisher: Publisher<ConnectivityState>,
    @Named("PUBLISHER_TELEPHONY_STATE")
    private val telephonyStatePublisher: Publisher<TelephonyState>,
    private val userPreferencesUseCase: UserPreferencesUseCase,
) : PlayerAuthorizationUseCase {
    /**
     * True unless on cellular with mobile video disabled; distinctUntilChanged keeps repeated
     * connectivity updates from re-emitting the same answer.
     */
    override fun canPlayOverCurrentNetworkState(): Publisher<Boolean> = userPreferencesUseCase.userHasEnabledVideosOverMobileNetworks
        .safeCombine(connectivityStatePublisher)
        .map { (userHasEnabledVideosOverMobileNetworks, currentNetworkState) ->
            userHasEnabledVideosOverMobileNetworks || (currentNetworkState != ConnectivityState.CELLULAR)
        }
        .distinctUntilChanged()

    /**
     * Only a GRANTED permission starts a check; any other permission state is dropped, so earlier
     * results stay as they are.
     */
    override fun hasAccess(
        phoneNetworkPermissionState: Publisher<PermissionState>,
        skipNetworkValidations: Boolean
    ): Publisher<DataState<AuthorizationResult, Throwable>> {
        return phoneNetworkPermissionState
            .filter { it == PermissionState.GRANTED }
            .switchMap {
                // Cellular states with UNKNOWN telephony are dropped so a 5G check never runs
                // before the radio type is known.
                connectivityStatePublisher
                    .safeCombine(telephonyStatePublisher)
                    .filter { (connectivityState, telephonyState) ->
                        connectivityState != ConnectivityState.CELLULAR || telephonyState != TelephonyState.UNKNOWN
                    }
                    .map { (connectivityState, telephonyState) ->
                        when (connectivityState) {
                            // UNDEFINED means connectivity is not resolved yet, so the result is
                            // pending rather than an error.
                            ConnectivityState.UNDEFINED -> DataState.pending()
                            ConnectivityState.WIFI -> DataState.data(AuthorizationResult.WIFI)
                            // Cellular passes straight as MOBILE when validations are skipped,
                            // otherwise only on 5G.
                            ConnectivityState.CELLULAR -> if (skipNetworkValidations) {
                                DataState.data(AuthorizationResult.MOBILE)
                            } else {
                                check5GAccess(telephonyState)
                            }
                            // NONE yields an error; if a Data result was already emitted, the scan
                            // below keeps that Data instead.
                            ConnectivityState.NONE -> DataState.error(NoNetworkException())
                        }
                    }
                    // Keep the last successful result once one was emitted, unless a newer one arrives
                    .scan { acc, new ->
                        if (new is DataState.Data || acc !is DataState.Data) new else acc
                    }
            }
            .distinctUntilChanged()
    }

    /**
     * Any telephony other than MOBILE_5G, including LTE, is refused with NetworkNot5GException.
     */
    private fun check5GAccess(telephonyState: TelephonyState): DataState<AuthorizationResult, Throwable> = when (telephonyState) {
        TelephonyState.MOBILE_5G -> DataState.data(AuthorizationResult.MOBILE)
        else -> DataState.error(NetworkNot5GException())
    }

}

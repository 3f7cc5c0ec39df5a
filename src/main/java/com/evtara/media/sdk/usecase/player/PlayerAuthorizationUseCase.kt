package com.evtara.media.sdk.usecase.player

import com.evtara.media.sdk.PermissionState
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Decides whether the player may start, based on network type and the user's mobile-data
 * preference.
 */
interface PlayerAuthorizationUseCase {
    /**
     * Emits nothing until the permission publisher reports GRANTED; skipNetworkValidations lets
     * any cellular connection pass without the 5G check.
     */
    fun hasAccess(phoneNetworkPermissionState: Publisher<PermissionState>, skipNetworkValidations: Boolean = false): Publisher<DataState<AuthorizationResult, Throwable>>
    fun canPlayOverCurrentNetworkState(): Publisher<Boolean>
}

package com.evtara.media.articles.viewmodel.shared

import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

internal fun needsToBeAuthenticated(
    authenticatedVideo: Boolean,
    tokenRepository: TokenUseCase
): Flow<Boolean> = when {
    // Unauthenticated videos never need a token, so no token lookup is made.
    !authenticatedVideo -> flowOf(false)
    else -> tokenRepository.token().asFlow().map { token ->
        when (token) {
            // Only a missing token requires authentication; any token value counts as
            // authenticated.
            Token.NotSet -> true
            is Token.Value -> false
        }
    }
}

internal fun VMDComponents.Image.Companion.playIcon(
    coroutineScope: CoroutineScope,
    needsToBeAuthenticated: Flow<Boolean>,
    closure: VMDImageViewModelImpl.() -> Unit = {}
): VMDImageViewModelImpl = empty(coroutineScope) {
    bindImage(
        needsToBeAuthenticated.map {
            // Lock icon while authentication is needed, play icon otherwise; the image updates
            // whenever the flow emits.
            val playIcon = when {
                it -> AcImageResource.VIDEO_LOCK_ICON
                else -> AcImageResource.VIDEO_PLAY_ICON
            }
            return@map VMDImageDescriptor.Local(playIcon)
        }
    )

    // Runs after the image binding so callers can override or extend it.
    closure()
}

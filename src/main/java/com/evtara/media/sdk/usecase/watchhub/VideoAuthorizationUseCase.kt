package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.um.model.Token

/**
 * A video that needs no authentication is authorized whatever the token holds.
 */
public interface VideoAuthorizationUseCase {
    public fun hasVideoAuthorization(video: VideoViewData, token: Token): Boolean
    public fun hasVideoAuthorization(
        isVideoAuthenticationRequired: Boolean,
        videoResourceCodes: List<String>,
        token: Token
    ): Boolean
}

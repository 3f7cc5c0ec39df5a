package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import org.koin.core.annotation.Single

@Single
internal class VideoAuthorizationUseCaseImpl() : VideoAuthorizationUseCase {
    public override fun hasVideoAuthorization(
        video: VideoViewData,
        token: Token
    ): Boolean =
        hasVideoAuthorization(video.isAuthenticationRequired, video.resourceCodes, token)

    public override fun hasVideoAuthorization(
        isVideoAuthenticationRequired: Boolean,
        videoResourceCodes: List<String>,
        token: Token
    ): Boolean =
        if (isVideoAuthenticationRequired) {
            when (token) {
                is Token.Value -> token.accessTokenInfo.containsAtLeastOneEntitlement(videoResourceCodes)
                // No token means no access to protected videos.
                Token.NotSet -> false
            }
        } else {
            true
        }
}

package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData

class PrivacyNoticeUseCasePreview : PrivacyNoticeUseCase {
    override fun getPrivacyNotice() = listOf(
        PrivacyNoticeSectionViewData(
            title = "Privacy Notice",
            content = "This is the privacy notice content",
        ),
        PrivacyNoticeSectionViewData(
            title = "Privacy Notice section 2",
            content = "This is the privacy notice content section 2",
        ),
    )
}

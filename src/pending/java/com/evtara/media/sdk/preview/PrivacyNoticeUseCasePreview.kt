package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData

class PrivacyNoticeUseCasePreview : PrivacyNoticeUseCase {
    override fun getPrivacyNotice() = listOf(
        PrivacyNoticeSectionViewData(
            sectionTitle = "Privacy Notice",
            sectionContent = "This is the privacy notice content",
        ),
        PrivacyNoticeSectionViewData(
            sectionTitle = "Privacy Notice section 2",
            sectionContent = "This is the privacy notice content section 2",
        ),
    )
}

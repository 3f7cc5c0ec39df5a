package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData

interface PrivacyNoticeUseCase {
    /**
     * Returns a plain List, not a Publisher, so the call completes synchronously.
     */
    fun getPrivacyNotice(): List<PrivacyNoticeSectionViewData>
}

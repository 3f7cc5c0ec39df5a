package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import org.koin.core.annotation.Single

@Single
internal class PrivacyNoticeUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand
) : PrivacyNoticeUseCase {
    override fun getPrivacyNotice(): List<PrivacyNoticeSectionViewData> {
        // Sections keep the configuration's order, and a section without title or content is kept
        // with an empty string rather than dropped.
        return configurationUseCase.privacyNoticeSections.map { section ->
            PrivacyNoticeSectionViewData(
                title = section.title?.getTranslatedValue(brand) ?: "",
                content = section.content?.getTranslatedValue(brand) ?: "",
            )
        }
    }
}

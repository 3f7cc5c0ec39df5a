package com.evtara.media.sdk.viewmodel.more

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class PrivacyNoticeViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    vmdViewModelFactory: VMDViewModelFactory,
    privacyNoticeUseCase: PrivacyNoticeUseCase,
    listener: PrivacyNoticeNavigationListener,
) : VMDViewModelImpl(coroutineScope), PrivacyNoticeViewModel {
    /**
     * The left button calls onBackPressed on the listener, which the controller turns into
     * navigateBack.
     */
    override val navigationBar: VMDNavigationBarViewModel =
        vmdViewModelFactory.createNavigationBarViewModel(
            titleValue = i18N[KWordTranslation.SETTINGS_PRIVACY_NOTICE],
            imageDescriptor = VMDImageDescriptor.Local(imageResource = ZenvaZoImageResources.PRIVACY_ICON),
            coroutineScope = coroutineScope,
            onLeftButtonTapped = listener::onBackPressed
        )
    /**
     * Sections are read once from the use case at construction; later changes to privacyNotice are
     * not reflected. An empty notice yields an empty list, and order follows the use case.
     */
    override val sections: VMDListViewModel<PrivacyNoticeSectionViewModel> =
        VMDComponents.List.of(elements = *privacyNoticeUseCase.getPrivacyNotice().map { privacyNoticeSectionViewData ->
            vmdViewModelFactory.createPrivacyNoticeSectionItemViewModel(
                coroutineScope,
                privacyNoticeSectionViewData,
                listener
            )
        }.toTypedArray(), coroutineScope = coroutineScope)
}

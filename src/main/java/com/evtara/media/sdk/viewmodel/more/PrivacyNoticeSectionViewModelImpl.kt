package com.evtara.media.sdk.viewmodel.more

import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDHtmlTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class PrivacyNoticeSectionViewModelImpl(
    coroutineScope: CoroutineScope,
    privacyNoticeSectionViewData: PrivacyNoticeSectionViewData,
    listener: PrivacyNoticeNavigationListener
) : VMDViewModelImpl(coroutineScope), PrivacyNoticeSectionViewModel {
    /**
     * Identity-based hash, so two sections with equal text still get distinct identifiers, but the
     * value changes whenever the section is rebuilt.
     */
    override val identifier: String = hashCode().toString()

    /**
     * An empty title hides the view rather than leaving a blank line; links inside the HTML are
     * routed to the listener.
     */
    override val title: VMDHtmlTextViewModel = VMDComponents.Text.withHtml(
        text = privacyNoticeSectionViewData.title,
        coroutineScope = coroutineScope, closure = {
            hidden = privacyNoticeSectionViewData.title.isEmpty()
            urlActionBlock = { url ->
                listener.navigateToUrl(url)
            }
        }
    )

    /**
     * Same rule as the title: empty content is hidden, and link taps go through the listener.
     */
    override val content: VMDHtmlTextViewModel = VMDComponents.Text.withHtml(
        text = privacyNoticeSectionViewData.content,
        coroutineScope = coroutineScope, closure = {
            hidden = privacyNoticeSectionViewData.content.isEmpty()
            urlActionBlock = { url ->
                listener.navigateToUrl(url)
            }
        }
    )
}

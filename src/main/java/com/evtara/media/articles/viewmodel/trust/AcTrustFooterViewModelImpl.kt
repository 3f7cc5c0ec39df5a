package com.evtara.media.articles.viewmodel.trust

import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * A null trustViewDataFooter hides the footer and leaves every button without a URL, so nothing in
 * it can navigate.
 */
class AcTrustFooterViewModelImpl(
    coroutineScope: CoroutineScope,
    private val navigationListener: AcMainNavigationListener,
    i18N: I18N,
    trustViewDataFooter: ArticleViewData.TrustViewData.Footer?,
    brand: AcBrand,
) : VMDViewModelImpl(coroutineScope), AcTrustFooterViewModel {

    /**
     * These overrides have no backing field and read private properties declared further down.
     * Kotlin initialises in declaration order, so reading them from the init block or any earlier
     * initializer would return null.
     */
    override val editorialStandards: VMDButtonViewModelImpl<VMDTextImagePairContent>
        get() = editorialStandardsButton

    override val reportAnError: VMDButtonViewModelImpl<VMDTextImagePairContent>
        get() = reportAnErrorButton

    override val whyTrustUs: VMDButtonViewModelImpl<VMDTextImagePairContent>
        get() = whyTrustUsButton

    /**
     * This block runs before the buttons below exist, so it must not touch them.
     */
    init {
        // The whole footer is hidden when there is no trust data
        bindHidden(flowOf(trustViewDataFooter == null))
    }

    private val reportAnErrorButton =
        createFooterButton(
            title = i18N.get(AcKWordTranslation.AC_TRUST_REPORT_AN_ERROR),
            iconResource = AcImageResource.TRUST_REPORT_AN_ERROR_ICON,
            activateActionUrl = trustViewDataFooter?.reportAnErrorUrl
        )

    private val editorialStandardsButton =
        createFooterButton(
            title = i18N.get(AcKWordTranslation.AC_TRUST_EDITORIAL_STANDARDS),
            iconResource = AcImageResource.TRUST_EDITORIAL_STANDARDS_ICON,
            activateActionUrl = trustViewDataFooter?.editorialStandardsUrl
        )

    /**
     * The title is filled from the brand's display name through the "brand" placeholder of the
     * translation.
     */
    private val whyTrustUsButton =
        createFooterButton(
            title =
                i18N.t(
                    AcKWordTranslation.AC_TRUST_WHY_TRUST_US,
                    "brand" to brand.displayName
                ),
            iconResource = AcImageResource.TRUST_WHY_TRUST_US_ICON,
            activateActionUrl = trustViewDataFooter?.whyTrustUsUrl
        )

    /**
     * The title is used both as the visible text and as the accessibility label of the content.
     */
    private fun createFooterButton(
        title: String,
        iconResource: AcImageResource,
        activateActionUrl: String?
    ): VMDButtonViewModelImpl<VMDTextImagePairContent> {
        return VMDComponents.Button.withTextImage(
            VMDTextImagePairContent(
                title,
                iconResource,
                title
            ),
            coroutineScope
        ) {
            // A tap with no URL returns early and does nothing. Such a button is also hidden, so
            // normally it cannot be tapped.
            setAction {
                navigationListener.navigateToUrl(activateActionUrl ?: return@setAction)
            }
            // A button without a target url is hidden
            bindHidden(flowOf(activateActionUrl == null))
        }
    }
}

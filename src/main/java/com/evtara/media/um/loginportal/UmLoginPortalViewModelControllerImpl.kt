package com.evtara.media.um.loginportal

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoColorResource
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.resource.UmColorResourceProvider
import com.evtara.media.um.utils.rangeOf
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.component.mutable.UmMutableMultiLabelButtonViewModel
import com.evtara.media.um.viewmodel.component.mutable.multiLabelButton
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.ColorTransform
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

class UmLoginPortalViewModelControllerImpl(
    i18N: I18N,
    colorResourceProvider: UmColorResourceProvider,
    analyticsTracker: UmAnalyticsTracker
) : UmLoginPortalViewModelController(analyticsTracker) {

    override val navigationBarViewModel: MutableNavigationBarViewModel = navigationBar {
        navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    /**
     * All texts are read from i18N once, when the controller is built, and wrapped with just, so
     * they do not change if the language changes afterwards.
     */
    override val viewModel: UmLoginPortalViewModel = object : MutableViewModel(), UmLoginPortalViewModel {

        override val titleLabel: MutableLabelViewModel = label {
            text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_TITLE))
        }

        override val subtitleLabel: MutableLabelViewModel = label {
            text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_SUBTITLE))
        }

        // Built with apply on a new instance, while the BDU button uses the multiLabelButton
        // builder; both set the same two labels and an action.
        override val dtcLoginMultiLabelButton: UmMutableMultiLabelButtonViewModel = UmMutableMultiLabelButtonViewModel().apply {
            firstLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_DTC_FIRST_LABEL))
            }

            secondLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_DTC_SECOND_LABEL))
            }

            // The delegate is read when the button is tapped, not when it is built, so a delegate
            // attached later still receives the navigation; with no delegate the tap does nothing.
            action = just(ViewModelAction {
                navigationDelegate?.navigateToDtcLogin()
            })
        }

        override val bduLoginMultiLabelButton: UmMutableMultiLabelButtonViewModel = multiLabelButton {
            firstLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_BDU_FIRST_LABEL))
            }

            secondLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_BDU_SECOND_LABEL))
            }

            action = just(ViewModelAction {
                navigationDelegate?.navigateToBduLogin()
            })
        }

        override val subscribeButton: MutableButtonViewModel = button {
            val fullText = i18N.get(UmKWordTranslation.LOGIN_PORTAL_SUBSCRIBE_LABEL)
            val subscribeText = i18N.get(UmKWordTranslation.LOGIN_PORTAL_SUBSCRIBE_LABEL_ACTION)
            // The bold and colour styling covers only this range, so the action text must occur
            // inside the full subscribe label in every language.
            val range = fullText.rangeOf(subscribeText)
            // Both transforms use the same range so the action word is bold and brand-coloured
            // together.
            richText = just(
                RichText(
                    fullText,
                    listOf(
                        RichTextRange(range, StyleTransform(StyleTransform.Style.BOLD)),
                        RichTextRange(range, ColorTransform(colorResourceProvider.getColor(UmZenvaZoColorResource.BRAND_TEXT_COLOR)))
                    )
                )
            )

            action = just(ViewModelAction {
                navigationDelegate?.navigateToSubscribe()
            })
        }
    }
}

package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Success screen shown once the email is confirmed; it moves on either when the user taps continue
 * or by itself five seconds after emailValidated turns true.
 */
internal class UmEmailVerificationSuccessViewModelImpl(
    i18N: I18N,
    listener: UmEmailVerificationViewModelListener,
    analyticsTracker: UmAnalyticsTracker,
    cancellableManager: CancellableManager,
    emailValidated: MutablePublisher<Boolean>
) : MutableViewModel(),
    UmEmailVerificationContentViewModel.UmEmailVerificationSuccessViewModel {
    /**
     * Set by the button so the delayed automatic proceed does not call the listener a second time
     * after a manual tap.
     */
    private var continued = false

    override val image: ImageViewModel = imageResource(UmZenvaZoImageResources.VALIDATION_SUCCESS_ICON)
    override val title: LabelViewModel = label {
        configureTitle(i18N, this)
    }
    override val subtitle: LabelViewModel = label {
        configureSubtitle(i18N, this)
    }
    override val button: ButtonViewModel = button {
        configureButton(
            i18N.get(UmKWordTranslation.CONTINUE_BUTTON),
            analyticsTracker,
            this@UmEmailVerificationSuccessViewModelImpl,
            listener,
            this
        )
    }

    /**
     * The subscription lives on the cancellable manager passed in, so replacing the content
     * cancels a pending automatic proceed.
     */
    init {
        // Proceeds automatically after a short delay unless the user already tapped continue
        emailValidated
            .filter { it }
            .delay(5.toDuration(DurationUnit.SECONDS))
            .first()
            .filter { !continued }
            .observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) { listener.proceed() }

        // Tracked once per instance, when this success content is built.
        analyticsTracker.trackEmailVerificationStep(
            "modal",
            "successful email verification",
            "email verification"
        )
    }

    private fun configureButton(
        buttonLabel: String,
        analyticsTracker: UmAnalyticsTracker,
        viewModel: UmEmailVerificationSuccessViewModelImpl,
        listener: UmEmailVerificationViewModelListener,
        button: MutableButtonViewModel
    ) {
        // Root locale keeps the uppercase conversion independent of the device language, so
        // letters are not changed by locale-specific case rules.
        button.text = just(buttonLabel.uppercase())
        button.action = just(
            ViewModelAction {
                // The untransformed label is reported, not the uppercased text shown on the
                // button.
                analyticsTracker.trackButtonActionEmailVerification(
                    "continue",
                    "successful email verification",
                    buttonLabel
                )
                // Must be set before proceed so the delayed stream, filtering on !continued, drops
                // its emission.
                viewModel.continued = true
                listener.proceed()
            }
        )
    }

    private fun configureSubtitle(
        i18N: I18N,
        subtitle: MutableLabelViewModel
    ) {
        subtitle.text = just(
            i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_SUCCESS_SUBTITLE)
        )
    }

    private fun configureTitle(
        i18N: I18N,
        title: MutableLabelViewModel
    ) {
        // Only the title is uppercased; the subtitle is shown as translated.
        title.text = just(
            i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_SUCCESS_TITLE).uppercase()
        )
    }
}

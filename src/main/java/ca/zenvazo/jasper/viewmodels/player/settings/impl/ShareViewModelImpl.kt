package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.api.config.models.isFacebookEnabled
import ca.zenvazo.jasper.api.config.models.isLinkedInEnabled
import ca.zenvazo.jasper.api.config.models.isTwitterEnabled
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.labelButton
import ca.zenvazo.jasper.viewmodels.extensions.JasperMutableLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperShareViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * Builds the share panel's labels and buttons from a nullable share URL and an embed URL. A link
 * or social button stays hidden while the share URL is null or blank.
 */
internal class ShareViewModelImpl(
    shareUrl: Publisher<JasperOptional<String>>,
    embedUrl: Publisher<String>,
    shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?,
    pause: () -> Unit,
    private val onShare: (ShareOption, String) -> Unit,
    i18N: I18N,
    clipboardUseCase: JasperClipboardUseCase
) : MutableViewModel(),
    JasperShareViewModel {

    companion object {
        private val copyFeedbackDuration = 3.toDuration(DurationUnit.SECONDS)
    }

    /**
     * These counters only ever go up, once per successful copy. Each new value drives its success
     * message, so a second copy restarts the timer instead of being ignored.
     */
    private val linkCopyCount = Publishers.behaviorSubject(0)
    private val embedCopyCount = Publishers.behaviorSubject(0)

    override val title = label { configureTitle(i18N, this) }

    override val copyLinkSuccessMessage = label { configureCopyLinkSuccessLabel(i18N, this) }
    override val copyLinkButton = labelButton {
        configureCopyLinkButton(
            i18N,
            shareUrl,
            clipboardUseCase,
            this
        )
    }

    override val copyEmbedSuccessMessage = label { configureCopyEmbedSuccessLabel(i18N, this) }

    /**
     * Each embed URL emission is wrapped in a fixed-size iframe snippet, and that snippet is what
     * gets copied.
     */
    private val embedIframeUrl = embedUrl.map { buildEmbedIframe(src = it) }

        override val copyEmbedButton = labelButton {
            configureCopyEmbedButton(i18N, clipboardUseCase,this)
        }

    override val facebookShareButton = labelButton {
        configureFacebookButton(i18N, shareSocialMediaConfiguration, shareUrl, pause, this)
    }
    override val linkedInShareButton = labelButton {
        configureLinkedInButton(i18N, shareSocialMediaConfiguration, shareUrl, pause, this)
    }
    override val twitterShareButton = labelButton {
        configureTwitterButton(i18N, shareSocialMediaConfiguration, shareUrl, pause, this)
    }

    override val facebookShareLink: Publisher<String> = shareUrl.map { buildFacebookShareLink(it) }

    override val linkedInShareLink: Publisher<String> = shareUrl.map { buildLinkedInShareLink(it) }

    override val twitterShareLink: Publisher<String> = shareUrl.map { buildTwitterShareLink(it) }

    private fun buildEmbedIframe(src: String) =
        "<iframe width=\"560\" height=\"315\" src=\"$src\" frameborder=\"0\" allow=\"autoplay; clipboard-write; encrypted-media; picture-in-picture\" allowfullscreen></iframe>"

    private fun configureCopyLinkButton(
        i18n: I18N,
        shareUrl: Publisher<JasperOptional<String>>,
        clipboardUseCase: JasperClipboardUseCase,
        model: JasperMutableLabelButtonViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_LINK_BUTTON_LABEL])
        model.imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_SHARE_BUTTON))
        // Actions are emitted only for non-null URLs, so the button has no action until a URL
        // arrives. A blank URL still gets an action, but the button is hidden.
        model.action = shareUrl
            .filterNotNull { it.value }
            .map { createCopyLinkAction(clipboardUseCase, it) }
        model.hidden = shareUrl.map { it.value.isNullOrBlank() }
    }

    private fun createCopyLinkAction(
        clipboardUseCase: JasperClipboardUseCase,
        shareUrl: String
    ) = ViewModelAction {
        // The counter goes up only when the copy succeeds. The share is still reported whatever
        // the copy outcome, because onShare is called outside onSuccess.
        clipboardUseCase.copyToClipboard(shareUrl).onSuccess {
                linkCopyCount.value = (linkCopyCount.value ?: 0).inc()
            }

            onShare.invoke(ShareOption.LINK, shareUrl)
        }


    private fun configureCopyEmbedButton(
        i18n: I18N,
        clipboardUseCase: JasperClipboardUseCase,
        model: JasperMutableLabelButtonViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_EMBED_BUTTON_LABEL])
        model.imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_SHARE_BUTTON))
        // Unlike the link button, this button has no hidden rule, so it shows whenever the embed
        // URL has emitted.
        model.action = embedIframeUrl
            .map { createCopyEmbedAction(clipboardUseCase, it) }
    }

    private fun createCopyEmbedAction(
        clipboardUseCase: JasperClipboardUseCase,
        embedIframeUrl: String,
    ) = ViewModelAction {
        // As with the link, the counter only moves on a successful copy, and the EMBED share is
        // reported either way.
        clipboardUseCase.copyToClipboard(embedIframeUrl).onSuccess {
            embedCopyCount.value = (embedCopyCount.value ?: 0).inc()
        }
            onShare.invoke(ShareOption.EMBED, embedIframeUrl)
    }

    private fun configureCopyLinkSuccessLabel(i18n: I18N, model: MutableLabelViewModel) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_LINK_SUCCESS_MESSAGE])
        // Stays hidden for the initial count; each later copy shows the message for a short while.
        model.hidden = linkCopyCount
            .distinctUntilChanged()
            .withPreviousValue()
            .switchMap { (previousValue, _) ->
                if (previousValue == null) {
                    // The first count the subscriber sees has no previous value, so nothing shows
                    // for it.
                    just(true)
                } else {
                    // From the second count on, the message shows until the timer fires. switchMap
                    // drops an older timer when a new copy comes in, so three quick copies give
                    // one unbroken display.
                    SingleTimerPublisher(copyFeedbackDuration)
                }
            }
            .startWith(true)
        // The label is offered to accessibility only while it is visible.
        model.isAccessibilityElement = model.hidden.reverse()
    }

    private fun configureCopyEmbedSuccessLabel(i18n: I18N, model: MutableLabelViewModel) {
        // This reuses the link success text, so both copy buttons show the same message.
        model.text = just(i18n[JasperKWordTranslation.SHARE_LINK_SUCCESS_MESSAGE])
        model.hidden = embedCopyCount
            .distinctUntilChanged()
            .withPreviousValue()
            .switchMap { (previousValue, _) ->
                if (previousValue == null) {
                    just(true)
                } else {
                    SingleTimerPublisher(copyFeedbackDuration)
                }
            }
            .startWith(true)
        model.isAccessibilityElement = model.hidden.reverse()
    }

    private fun configureFacebookButton(
        i18n: I18N,
        shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?,
        shareUrl: Publisher<JasperOptional<String>>,
        pause: () -> Unit,
        model: JasperMutableLabelButtonViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_FACEBOOK])
        // The player is paused before sharing. The URL is read later from the publisher, so the
        // action itself does not depend on the URL being present yet.
        model.action = just(ViewModelAction {
            pause.invoke()
            shareAndReport(shareUrl, ShareOption.FACEBOOK)
        })
        // When the configuration is null or Facebook is disabled, the button is hidden for good.
        // Otherwise it follows the share URL.
        model.hidden = if (shareSocialMediaConfiguration.isFacebookEnabled()) {
            shareUrl.map { it.value.isNullOrBlank() }
        } else {
            just(true)
        }
    }

    /**
     * The URL is put in as it is, without encoding. A null value gives the literal text "null".
     */
    private fun buildFacebookShareLink(shareUrl: JasperOptional<String>) =
        "http://www.facebook.com/share.php?u=${shareUrl.value}"

    private fun configureLinkedInButton(
        i18n: I18N,
        shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?,
        shareUrl: Publisher<JasperOptional<String>>,
        pause: () -> Unit,
        model: JasperMutableLabelButtonViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_LINKEDIN])
        model.action = just(ViewModelAction {
            pause.invoke()
            shareAndReport(shareUrl, ShareOption.LINKEDIN)
        })
        model.hidden = if (shareSocialMediaConfiguration.isLinkedInEnabled()) {
            shareUrl.map { it.value.isNullOrBlank() }
        } else {
            just(true)
        }
    }

    private fun buildLinkedInShareLink(shareUrl: JasperOptional<String>) =
        "https://www.linkedin.com/sharing/share-offsite/?url=${shareUrl.value}"

    private fun configureTwitterButton(
        i18n: I18N,
        shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?,
        shareUrl: Publisher<JasperOptional<String>>,
        pause: () -> Unit,
        model: JasperMutableLabelButtonViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SHARE_TWITTER])
        model.action = just(ViewModelAction {
            pause.invoke()
            shareAndReport(shareUrl, ShareOption.TWITTER)
        })
        model.hidden = if (shareSocialMediaConfiguration.isTwitterEnabled()) {
            shareUrl.map { it.value.isNullOrBlank() }
        } else {
            just(true)
        }
    }

    private fun buildTwitterShareLink(shareUrl: JasperOptional<String>) =
        "https://twitter.com/intent/tweet?url=${shareUrl.value}"

    private fun notifyShareListener(
        option: ShareOption,
        shareUrl: JasperOptional<String>
    ) {
        // A null URL is never reported to the listener.
        shareUrl.value?.let {
            onShare.invoke(option, it)
        }
    }

    /**
     * Promise.from takes a value from the publisher when the button is pressed, so the report uses
     * the URL current at that moment.
     */
    private fun shareAndReport(shareUrlPublisher: Publisher<JasperOptional<String>>, shareOption: ShareOption) =
        Promise.from(shareUrlPublisher).onSuccess {
            notifyShareListener(shareOption, it)
        }

    private fun configureTitle(
        i18n: I18N,
        model: MutableLabelViewModel
    ) {
        model.text = just(i18n[JasperKWordTranslation.SETTINGS_SHARE_TITLE])
    }
}

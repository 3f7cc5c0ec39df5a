package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

class LiveChannelSwitcherListItemViewModelImpl(
    private val i18N: I18N,
    private val contentId: String,
    private val contentTitle: String,
    private val contentThumbnailUrl: String?,
    channelLogoUrl: String?,
    channelName: String?,
    private val scheduleStartTime: Instant?,
    private val scheduleEndTime: Instant?,
    onSelectionAction: ViewModelAction,
    fallbackThumbnail: ImageFlow,
    private val isCurrentlyPlaying: Boolean,
    userHasAccessToChannel: Boolean,
    platform: JasperPlatform,
    private val translationLanguage: JasperLanguage,
) : MutableListItemViewModel(), JasperLiveChannelSwitcherListItemViewModel {
    /**
     * List diffing matches rows by content ID.
     */
    override var comparableId: String = contentId

    override val thumbnailImage: ImageViewModel = MutableImageViewModel { _, _ ->
        just(
            SimpleImageFlow(
                url = contentThumbnailUrl,
                onError = just(fallbackThumbnail),
            ),
        )
    }

    /**
     * Child labels are not accessibility elements; the row itself is read once through
     * accessibilityLabel.
     */
    override val titleLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = just(false)
        text = just(contentTitle)
    }

    override val channelLogoImage: ImageViewModel = MutableImageViewModel { _, _ ->
        // A blank logo URL is treated as no logo at all
        just(SimpleImageFlow(url = channelLogoUrl?.takeUnless { it.isBlank() }))
    }.apply {
        // The logo stays hidden until it has actually loaded, so a missing, blank or failing URL
        // never leaves an empty slot.
        hidden = imageState.map { it != ImageState.SUCCESS }
    }

    override val channelLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = just(false)
        text = just(channelName ?: "")
        // The channel name is shown only as a fallback, when the logo failed or is missing and the
        // name is not blank.
        hidden = channelLogoImage.hidden.reverse().safeCombine(text)
            .map { (hasChannelLogo, labelText) ->
                hasChannelLogo || labelText.isBlank()
            }
    }

    override val scheduleLabel: LabelViewModel = MutableLabelViewModel().apply {
        isAccessibilityElement = just(false)
        text = just(
            JasperContentMetadataPresenter.getScheduleText(scheduleStartTime, scheduleEndTime, translationLanguage),
        )
        // Hidden when no schedule text can be produced, such as when times are missing.
        hidden = text.map { it.isBlank() }
    }

    override val nowPlayingLabel: LabelViewModel = label {
        isAccessibilityElement = just(false)
        text = just(i18N.get(JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_NOW_PLAYING))
        hidden = just(!isCurrentlyPlaying)
    }

    override val lockedChannelLabel: LabelViewModel = label {
        isAccessibilityElement = just(false)
        text = just(i18N.get(JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_LOCKED_CONTENT))
        // Shown only when the user lacks access to the channel.
        hidden = just(userHasAccessToChannel)
    }

    override val lockedChannelIcon: ImageViewModel = image(JasperImageResource.TV_LOCK_ICON).apply {
        isAccessibilityElement = just(false)
        hidden = just(userHasAccessToChannel)
    }

    override var isAccessibilityElement: Publisher<Boolean> = just(true)

    init {
        // Android TV gets its locked hint through androidTvAccessibilityHint instead, so it is set
        // here only for other platforms and only when the channel is locked.
        if (platform != JasperPlatform.ANDROID_TV && !userHasAccessToChannel) {
            accessibilityHint = just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_LOCKED_CONTENT)))
        }
    }

    override var accessibilityLabel: Publisher<String> = just(
        buildAccessibilityLabel(
            contentTitle,
            channelName,
            scheduleStartTime,
            scheduleEndTime,
            isCurrentlyPlaying,
            userHasAccessToChannel,
        ),
    )

    override var action: Publisher<ViewModelAction> = just(onSelectionAction)

    /**
     * Only identity, title, schedule, playing state and thumbnail count as content; a change in
     * channel name, logo or access alone does not make the item differ from an otherwise equal
     * one.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (other is LiveChannelSwitcherListItemViewModelImpl) {
            contentId == other.contentId &&
                contentTitle == other.contentTitle &&
                scheduleStartTime == other.scheduleStartTime &&
                scheduleEndTime == other.scheduleEndTime &&
                isCurrentlyPlaying == other.isCurrentlyPlaying &&
                contentThumbnailUrl == other.contentThumbnailUrl
        } else {
            super<JasperLiveChannelSwitcherListItemViewModel>.haveTheSameContent(other)
        }
    }

    /**
     * A never-emitting publisher leaves accessible channels with no Android TV hint at all, rather
     * than an empty one.
     */
    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?> = if (!userHasAccessToChannel) {
        just(
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_LOCKED_CONTENT_ACCESSIBILITY_LABEL_HINT)),
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX),
            ),
        )
    } else {
        Publishers.never()
    }

    private fun buildAccessibilityLabel(
        contentTitle: String,
        channelName: String?,
        scheduleStartTime: Instant?,
        scheduleEndTime: Instant?,
        isCurrentlyPlaying: Boolean,
        userHasAccessToChannel: Boolean,
    ): String {
        val nowPlayingText = (if (isCurrentlyPlaying) "${i18N.get(JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_NOW_PLAYING)}, " else "")
        val lockedStateText = (
            if (!userHasAccessToChannel) {
                "${
                    i18N.get(
                        JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_LOCKED_CONTENT_ACCESSIBILITY_LABEL,
                    )
                }, "
            } else {
                ""
            }
            )
        // A time-of-day reading needs both ends of the schedule; if either is missing the schedule
        // is left out.
        val scheduleText = (
            if (scheduleStartTime != null && scheduleEndTime != null) {
                JasperContentMetadataPresenter.getTimeOfDayAccessibilityString(
                    scheduleStartTime,
                    scheduleEndTime,
                    translationLanguage,
                    i18N,
                )
            } else {
                ""
            }
            )
        val channelNameText =
            if (channelName != null) {
                // A missing translation yields an empty string rather than a null in the label.
                i18N.t(
                    JasperKWordTranslation.ACCESSIBILITY_BROADCAST_CHANNEL_NAME,
                    "channelName" to channelName,
                ) ?: ""
            } else {
                ""
            }

        // Parts are joined in the order locked, now playing, title, broadcast word, channel,
        // schedule; locked and now-playing carry their own trailing ", " and vanish entirely when
        // not applicable.
        return "$lockedStateText$nowPlayingText$contentTitle, ${
            i18N.get(
                JasperKWordTranslation.ACCESSIBILITY_BROADCAST,
            )
        } $channelNameText $scheduleText"
    }
}

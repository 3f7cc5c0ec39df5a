package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.info.factory.JasperInfoOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Takes the metadata stream, trim flag, click handler, i18n, presenter and platform, which exceeds
 * the default parameter limit.
 */
@Suppress("LongParameterList")
internal class TvHeaderViewModelImpl(
    metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Publisher<Boolean>,
    onClickAction: () -> Unit,
    private val i18n: I18N,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(
        i18n
    ),
    platform: JasperPlatform
) : MutableViewModel(),
    JasperTvHeaderViewModel {
    /**
     * Uses the same factory as the info overlay, so both views format titles, logo and schedule
     * identically.
     */
    private val viewModelFactory = JasperInfoOverlayViewModelFactoryImpl(
        contentMetadataPresenter = contentMetadataPresenter,
        platform = platform
    )

    override val contentTitle =
        viewModelFactory.createContentTitle(
            metadata = metadata,
            isInvalidSeasonTrimEnabled = isInvalidSeasonTrimEnabled
        )

    override val liveChannelLogo =
        viewModelFactory.createLiveChannelLogo(
            metadata = metadata
        )

    // The channel name is hidden when the logo is shown or the name is blank.
    override val liveChannelName =
        viewModelFactory.createLiveChannelName(
            metadata = metadata
        ).apply {
            // Reversing the logo's hidden flag gives logo shown; the name is hidden if the logo is
            // shown or the name text is blank.
            hidden =
                liveChannelLogo.hidden.reverse().safeCombine(text).map { (logoHidden, channelName) ->
                    logoHidden || channelName.isBlank()
                }
        }

    override val contentMainTitle =
        viewModelFactory.createContentMainTitle(
            metadata = metadata
        )

    override val contentSeriesSubtitle =
        viewModelFactory.createContentSeriesSubtitle(
            metadata = metadata,
            isInvalidSeasonTrimEnabled = isInvalidSeasonTrimEnabled
        )

    override val schedule =
        viewModelFactory.createSchedule(
            metadata = metadata
        )
    /**
     * Only emits once metadata holds a value; pending or error states produce no label.
     */
    override var accessibilityLabel =
        metadata.filterValue().safeCombine(isInvalidSeasonTrimEnabled).map { (metadata, isInvalidSeasonTrimEnabled) ->
            buildAccessibilityLabel(metadata, isInvalidSeasonTrimEnabled)
        }

    override var accessibilityHint =
        just(
            ViewModelAccessibilityHint(
                hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_HEADER_HINT)
            )
        )

    /**
     * Announced as a button because the header is clickable and runs the click action.
     */
    override val accessibilityRole: Publisher<String?> = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))

    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?> =
        just(
            AndroidTvViewModelAccessibilityHint(
                accessibilityHint =
                    ViewModelAccessibilityHint(
                        hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_HEADER_ANDROID_TV_HINT)
                    ),
                fireTvPrefix = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
            )
        )

    override val tooltip = label { text = just(i18n.get(JasperKWordTranslation.TOOLTIP_INFO)) }

    /**
     * Wraps the click callback in an action emitted once; every activation calls the same
     * callback.
     */
    override var action =
        onClickAction.let { onClick ->
            just(
                ViewModelAction {
                    onClick()
                }
            )
        }

    private fun buildAccessibilityLabel(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean
    ): String {
        val startDate = contentMetadata.scheduleStartTime
        val endDate = contentMetadata.scheduleEndTime
        val contentChannelName = contentMetadata.channelName
        val audioLanguage = contentMetadata.translationLanguage

        // The time-of-day text is only spoken for live content with both schedule start and end
        // times.
        val timeOfDayString = if (startDate != null && endDate != null && contentMetadata.isLive ==
            true
        ) {
            JasperContentMetadataPresenter.getTimeOfDayAccessibilityString(
                startDate,
                endDate,
                audioLanguage,
                i18n
            )
        } else {
            ""
        }
        // Adds the broadcast prefix and channel name only for live content with a non-blank
        // channel name.
        val channelName =
            if (contentChannelName.isNullOrBlank() || contentMetadata.isLive != true) "" else (
                i18n.get(
                    JasperKWordTranslation.ACCESSIBILITY_BROADCAST
                ) + " " +
                i18n.t(
                    JasperKWordTranslation.ACCESSIBILITY_BROADCAST_CHANNEL_NAME,
                    "channelName" to contentChannelName
                )
            )
        val subtitle =
            contentMetadataPresenter.subtitleWithSeasonAndEpisodeForAccessibility(
                contentMetadata,
                isInvalidSeasonTrimEnabled
            )

        // Empty parts leave extra spaces, so trim removes the trailing whitespace. For example,
        // non-live content gives "Title, Subtitle" with no channel or time parts.
        return "${contentMetadata.mainTitle}, $subtitle $channelName $timeOfDayString".trim()
    }
}

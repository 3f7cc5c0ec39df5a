package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.secondsToFormattedTime
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.info.factory.JasperInfoOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.collections.listOf
import kotlin.time.Duration.Companion.seconds

import org.reactivestreams.Publisher

class InfoOverlayViewModelImpl(
    private val i18n: I18N,
    platform: JasperPlatform,
    metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Publisher<Boolean>,
    closeAction: () -> Unit,
    brandImageFlowProvider: JasperImageFlowProvider,
    contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(i18n),
) : MutableViewModel(), JasperInfoOverlayViewModel {
    private val viewModelFactory = JasperInfoOverlayViewModelFactoryImpl(contentMetadataPresenter, platform)

    /**
     * Only Android TV and Web TV voice the whole panel as one label; other platforms never emit
     * here and rely on the separate label elements.
     */
    override var accessibilityLabel: Publisher<String> =
        if (
            listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)
        ) metadata.map { if (it is DataState.Data) it.value.buildAccessibilityLabel() else "" } else Publishers.never()
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> =
        just(
            ViewModelAccessibilityHint(
                hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_INFO_PANEL_HINT),
            ),
        )

    override val overlayTitle =
        label {
            text = just(i18n.get(JasperKWordTranslation.INFO_PANEL_TITLE))
        }

    override val contentTitle =
        viewModelFactory.createContentTitle(metadata, isInvalidSeasonTrimEnabled)

    override val liveChannelLogo =
        viewModelFactory.createLiveChannelLogo(metadata)

    override val liveChannelName: LabelViewModel =
        viewModelFactory.createLiveChannelName(metadata).also {
            // The channel name shows only when the logo is hidden and the name has text, so the
            // logo takes priority over the name.
            it.hidden =
                safeCombine(liveChannelLogo.hidden.reverse(), it.text).map { (hideLogo, title) ->
                    hideLogo || title.isBlank()
                }
        }

    override val contentMainTitle =
        viewModelFactory.createContentMainTitle(metadata)

    override val contentSeriesSubtitle =
        viewModelFactory.createContentSeriesSubtitle(metadata, isInvalidSeasonTrimEnabled)

    override val contentDuration =
        label {
            // Android TV reads the panel through its combined accessibility label, so the
            // individual labels are excluded from focus there to avoid double reading.
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text =
                metadata.map { metadataState ->
                    val seconds =
                        metadataState.value()?.durationInSeconds?.let { duration ->
                            duration.secondsToFormattedTime(i18n).takeIf { duration > 0f }
                        }

                    return@map seconds ?: ""
                }
            accessibilityLabel =
                metadata.map { metadataState ->
                    val media = metadataState.value()?.durationInSeconds
                    // Unlike the visible text, this is built for any non-null duration, including
                    // zero.
                    val accessibilityTime = media?.toDouble()?.seconds?.toAccessibilityTime(i18n)

                    return@map accessibilityTime ?: ""
                }
            // Hidden whenever the text is blank, including for every non-data state.
            hidden = text.map { it.isBlank() }
        }

    override val firstAirDate =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text =
                metadata.map {
                    it.value()?.firstAirDateFormatted ?: ""
                }
            hidden = text.map { it.isBlank() }
        }

    override val contentDescription =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text =
                metadata.map {
                    it.value()?.contentDescription ?: ""
                }
            hidden = text.map { it.isBlank() }
        }

    override val qfrCode =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text =
                metadata.map { state ->
                    if (state is DataState.Data) qfrRatingText(i18n.get(JasperKWordTranslation.MATURITY_FR_PREFIX), state.value) else ""
                }
            accessibilityLabel =
                metadata.map { state ->
                    if (state is DataState.Data) qfrRatingText(i18n.get(JasperKWordTranslation.ACCESSIBILITY_MATURITY_FR_PREFIX), state.value) else ""
                }
            hidden = text.map { it.isBlank() }
        }

    override val agvotCode =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text =
                metadata.map { state ->
                    if (state is DataState.Data) agvotRatingText(state.value) else ""
                }
            accessibilityLabel =
                metadata.map { state ->
                    if (state is DataState.Data) agvotRatingText(state.value) else ""
                }
            hidden = text.map { it.isBlank() }
        }

    /**
     * Resolved once at construction from the provider's image resource, then its own placeholder
     * resource, then the brand placeholder.
     */
    private val placeholderImageResource = brandImageFlowProvider.contentPlaceholderImageFlow().run {
        imageResource ?: placeholderImageResource ?: JasperImageResource.BRAND_CONTENT_IMAGE_PLACEHOLDER
    }

    /**
     * Pending, error and any other non-data state all show the brand placeholder; only loaded
     * metadata tries the thumbnail URL.
     */
    override val thumbnailImage =
        MutableImageViewModel(
            imageFlowProvider = { _, _ ->
                metadata.switchMap { metadataState ->
                    when (metadataState) {
                        is DataState.Pending -> {
                            just(brandImageFlowProvider.contentPlaceholderImageFlow())
                        }
                        is DataState.Data -> {
                            // The URL may fail to load, so the resolved placeholder resource and
                            // the placeholder flow are both kept as fallbacks.
                            just(
                                SimpleImageFlow(
                                    imageResource = placeholderImageResource,
                                    url = metadataState.value.thumbnailUrl,
                                    onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()),
                                )
                            )
                        }
                        else -> {
                            just(brandImageFlowProvider.contentPlaceholderImageFlow())
                        }
                    }
                }
            },
        )

    override val closeButton =
        button {
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_INFO_BUTTON))
            imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED))
            action = just(ViewModelAction { closeAction() })
        }

    override val releaseDateTitle =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text = just(i18n.get(JasperKWordTranslation.INFO_OVERLAY_RELEASE_DATE_TITLE))
            // The heading follows its value's visibility, so it never shows above an empty field.
            hidden = firstAirDate.hidden
        }

    override val descriptionTitle =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text = just(i18n.get(JasperKWordTranslation.INFO_OVERLAY_DESCRIPTION_TITLE))
            hidden = contentDescription.hidden
        }

    override val schedule =
        viewModelFactory.createSchedule(metadata)

    override val ratingsTitle =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            text = just(i18n.get(JasperKWordTranslation.INFO_OVERLAY_RATINGS_TITLE))
            // The heading hides only when both ratings are hidden; either rating alone keeps it
            // visible.
            hidden = safeCombine(agvotCode.hidden, qfrCode.hidden).map { (isAgvotCodeHidden, isQfrCodeHidden) ->
                isAgvotCodeHidden && isQfrCodeHidden
            }
        }

    /**
     * On TV platforms the panel itself does nothing when activated and closing goes through the
     * close button; elsewhere activating the panel closes it.
     */
    override var action: Publisher<ViewModelAction> =
        if (listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform)) {
            PropertyFactory.create(ViewModelAction.none)
        } else {
            just(ViewModelAction { closeAction() })
        }

    private fun JasperContentMetadata.buildAccessibilityLabel(): String {
        val airDate = firstAirDate?.let { JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.LONG, translationLanguage) } ?: ""
        // A duration of zero or less leaves this slot empty rather than voicing a zero time,
        // matching the visible duration label.
        val duration = durationInSeconds.toDouble().seconds.toAccessibilityTime(i18n).takeIf { durationInSeconds > 0f } ?: ""
        val ageRestriction = agvotRatingText(this)
        val ageRestrictionFr =
            qfrRatingText(
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_MATURITY_FR_PREFIX),
                this,
            )
        val description = contentDescription ?: ""

        // Empty parts still keep their ", " separators, so the spoken label can hold consecutive
        // commas.
        return "${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_INFO_PANEL_LABEL)}, $airDate, $duration, $ageRestriction, $ageRestrictionFr, $description"
    }

    private fun agvotRatingText(contentMetadata: JasperContentMetadata): String {
        // A non-blank override rating replaces the computed code and warnings entirely; a blank
        // override is treated as absent.
        contentMetadata
            .customMetadataOverride
            ?.maturityRatings
            ?.let { maturityRatings ->
                maturityRatings.agvotClassificationRating?.takeIf { it.isBlank().not() }
            }?.let { return it }

        // The code and English warnings are joined with a space and trimmed, so a missing warning
        // leaves no trailing space and both being empty gives "", which hides the label.
        return "${contentMetadata.agvotCode} ${contentMetadata.maturityWarningsEn}".trim()
    }

    private fun qfrRatingText(
        prefix: String,
        contentMetadata: JasperContentMetadata,
    ): String {
        contentMetadata
            .customMetadataOverride
            ?.maturityRatings
            ?.let { maturityRatings ->
                maturityRatings.qfrClassificationRating?.takeIf { it.isBlank().not() }
            }?.let { return it }

        val qfrText = "${contentMetadata.qfrCode} ${contentMetadata.maturityWarningsFr}".trim()
        // Blank code and warnings give "" with no prefix, so the overlay never shows a lone
        // prefix; a non-blank override is returned above without the prefix.
        return qfrText.takeIf { it.isBlank().not() }?.let { return "$prefix $qfrText" } ?: ""
    }
}

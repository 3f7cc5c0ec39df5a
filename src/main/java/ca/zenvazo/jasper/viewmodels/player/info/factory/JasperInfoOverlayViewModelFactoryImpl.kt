package ca.zenvazo.jasper.viewmodels.player.info.factory

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import org.reactivestreams.Publisher

class JasperInfoOverlayViewModelFactoryImpl(
    private val contentMetadataPresenter: JasperContentMetadataPresenter,
    private val platform: JasperPlatform,
) : JasperInfoOverlayViewModelFactory {
    override fun createLiveChannelName(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): MutableLabelViewModel =
        label {
            // Android TV leaves this label out of accessibility, and every other platform reads
            // it.
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            // Pending, Error and non-live states all give an empty string, which hides the label.
            text = metadata.map { result ->
                result
                    .value()
                    ?.takeIf { it.isLive }
                    ?.channelName
                    .orEmpty()
            }

            // Hiding follows the text, so an empty or whitespace-only name never leaves an empty
            // visible row.
            hidden = text.map { it.isNullOrBlank() }
        }

    override fun createSchedule(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel =
        label {
            // The schedule is never exposed to accessibility, on every platform.
            isAccessibilityElement = just(false)
            text = metadata.map { result ->
                when (result) {
                    is DataState.Pending -> {
                        ""
                    }

                    is DataState.Error -> {
                        ""
                    }

                    is DataState.Data -> {
                        // Only live content has a schedule, so on-demand metadata gives an empty
                        // string and the label is hidden.
                        if (result.value.isLive) {
                            JasperContentMetadataPresenter.getScheduleText(
                                result.value.scheduleStartTime,
                                result.value.scheduleEndTime,
                                result.value.translationLanguage
                            )
                        } else {
                            ""
                        }
                    }
                }
            }
            hidden = text.map { it.isNullOrBlank() }
        }

    override fun createContentMainTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            // Pending and Error have no value, so the title is empty and the label is hidden until
            // data arrives.
            text = metadata.map { result ->
                result.value()?.mainTitle.orEmpty()
            }
            hidden = text.map { it.isNullOrBlank() }
        }

    override fun createContentSeriesSubtitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            // safeCombine emits only after both streams have emitted, so the subtitle stays unset
            // until the trim flag has a value.
            text = metadata.safeCombine(isInvalidSeasonTrimEnabled).map { (result, enabled) ->
                result.value()
                    ?.let { contentMetadataPresenter.subtitleWithSeasonAndEpisode(it, enabled) }
                    .orEmpty()
            }

            hidden = text.map { it.isNullOrBlank() }
        }

    override fun createContentTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel =
        label {
            isAccessibilityElement = just(platform != JasperPlatform.ANDROID_TV)
            // Like the subtitle, this waits for the trim flag before any text is set.
            text = metadata.safeCombine(isInvalidSeasonTrimEnabled).map { (result, enabled) ->
                result.value()
                    ?.let { contentMetadataPresenter.contentTitle(it, enabled) }
                    .orEmpty()
            }
            hidden = text.map { it.isNullOrBlank() }
        }

    override fun createLiveChannelLogo(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): ImageViewModel =
        MutableImageViewModel { _, _ ->
            metadata.map { result ->
                val logoUrl = result
                    .value()
                    ?.takeIf { it.isLive }
                    ?.logoUrl
                    ?.takeIf(String::isNotBlank)

                // A null URL is passed for non-live or blank logos, so the image never loads and
                // stays hidden.
                SimpleImageFlow(
                    url = logoUrl
                )
            }
        }.apply {
            // The logo shows only once the image has loaded, so a blank URL, a failed load or a
            // pending load all keep it hidden.
            hidden = imageState.map { it != ImageState.SUCCESS }
        }
}

package ca.zenvazo.jasper.viewmodels.player.factory.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.config.models.getShowTitleOnPreviewOrDefault
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

internal class OverlayTitleViewModelFactoryImpl(
    private val i18n: I18N,
    isFullscreen: Publisher<Boolean>,
    private val playerConfiguration: JasperBrandPlayerConfiguration? = null,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(i18n)
) : JasperOverlayTitleViewModelFactory {
    /**
     * When the configuration turns off titles on preview, the titles stay hidden; otherwise they
     * show only while fullscreen is true.
     */
    private val titleVisible = if (!playerConfiguration.getShowTitleOnPreviewOrDefault()) just(false) else isFullscreen

    override fun createContentTitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel = label {
        text = contentMetadata.map {
            // The season trim flag comes from the optional configuration, so a null configuration
            // still yields a value through this extension.
            with(contentMetadataPresenter) { contentTitle(it, playerConfiguration.isInvalidSeasonTrimEnabled()) }
        }
        // Shared by all three labels, so title, subtitle and main title always show and hide
        // together.
        hidden = titleVisible.reverse()
        // Accessibility follows both the controls flag and the hidden state, so hidden labels are
        // not exposed to assistive technology.
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override fun createContentSeriesSubtitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel = label {
        text = contentMetadata.map {
            with(contentMetadataPresenter) {
                subtitleWithSeasonAndEpisode(it, playerConfiguration.isInvalidSeasonTrimEnabled())
            }
        }
        hidden = titleVisible.reverse()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override fun createContentMainTitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel = label {
        // A missing main title becomes an empty string rather than a null text.
        text = contentMetadata.map { contentMetadata ->
            contentMetadata.mainTitle.orEmpty()
        }
        hidden = titleVisible.reverse()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }
}

package com.evtara.media.articles.viewmodel.content

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.articles.viewmodel.image.AcPreviewableGalleryImageViewModel
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.evtara.media.articles.viewmodel.video.AcChromecastOverlayItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDHtmlTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One subtype per kind of article body block; each block is identified through
 * VMDIdentifiableContent.
 */
interface AcBodyContentViewModel : VMDViewModel, VMDIdentifiableContent {
    interface Advertisement : AcBodyContentViewModel {
        val adUnitId: String
        val slotName: String
        val accessibilityText: String
    }

    interface HtmlText : AcBodyContentViewModel, VMDHtmlTextViewModel {
        /**
         * Taken as is from the body data, so each HTML block decides whether it gets paragraph
         * padding.
         */
        val addParagraphPadding: Boolean
    }

    interface GalleryImageEmbed : AcBodyContentViewModel {
        val gallery: AcPreviewableGalleryImageViewModel
        /**
         * Single images and galleries share this type; the maximum width is copied from the embed
         * data.
         */
        val maxWidth: Float
    }

    interface HtmlEmbed : AcBodyContentViewModel {
        val webView: AcWebViewModel

        val externalContentUrl: String

        /** Accessibility text describing the content **/
        val accessibilityText: String?

        /** Accessibility action text used to navigate to [externalContentUrl] **/
        val accessibilityActionText: String

        /** The width of the embed's content. **/
        val width: Float?

        val loading: VMDProgressViewModel
    }

    interface StatsTableEmbed : AcBodyContentViewModel {
        val webView: AcWebViewModel

        /**
         * Null when no handler is set, in which case URL actions from the table are not handled.
         */
        val urlActionBlock: ((String) -> Unit)?
    }

    interface QuoteEmbed : AcBodyContentViewModel {
        val content: String
    }

    interface NativeTableEmbed : AcBodyContentViewModel {
        val header: List<String>
        val rows: List<List<String>>
    }

    interface WidgetContent : AcBodyContentViewModel {
        val content: AcBodyWidgetViewModel?
    }

    interface VideoEmbed : AcBodyContentViewModel {
        /**
         * Nullable, unlike contentId, which every video embed must have.
         */
        val clipId: String?
        val contentId: String
        val playIcon: VMDImageViewModel
        val thumbnailImage: VMDButtonViewModel<AcResizableImageViewModel>
        val maxWidth: Float
        val videoPlayerAccessibilityText: String
        val chromecastOverlay: AcChromecastOverlayItemViewModel
        val brandConfiguration: JasperBrandConfiguration

        /**
         * The three navigation callbacks are invoked from the embed to leave the article for
         * sign-in, subscription or the Wi-Fi-only setting.
         */
        val navigateToSignIn: () -> Unit
        val navigateToSubscription: () -> Unit
        val navigateToWifiOnlySetting: () -> Unit

        /**
         * Force embed to restore original state
         */
        fun resetEmbed()
    }
}

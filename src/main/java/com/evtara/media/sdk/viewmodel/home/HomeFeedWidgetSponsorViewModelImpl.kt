package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.dapi.NewsModelSponsor
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class HomeFeedWidgetSponsorViewModelImpl(
    sponsor: NewsModelSponsor?,
    i18N: I18N,
    listener: HomeFeedViewModelListener?
) : MutableRawValueViewModel(
    ViewModelAction {
        /**
         * Tapping opens the sponsor link, or an empty URL when there is no sponsor or link.
         */
        listener?.navigateToWebPage(sponsor?.imageHref ?: "")
    },
    rawHidden = sponsor == null || sponsor.images.isEmpty()
), HomeFeedWidgetSponsorViewModel {

    override val title: LabelViewModel
    override val image: ImageViewModel
    override var accessibilityLabel: Publisher<String>

    init {
        // An empty sponsor label counts as missing, so the translated "presented by" text is used
        // instead.
        val titleText = sponsor?.presentedLabel?.takeIf { it.isNotEmpty() }
                        ?: i18N.get(KWordTranslation.PRESENTED_BY)
        val includePresentedBy = sponsor?.includePresentedBy == true

        title = MutableRawValueLabelViewModel(titleText, rawHidden = !includePresentedBy)

        // Prefers the image flagged default, else the first one; empty URL only when the sponsor
        // has none.
        val adaptiveImage = sponsor?.images?.firstOrNull { it.default } ?: sponsor?.images?.firstOrNull()
        image = MutableRawValueImageViewModel(adaptiveImage?.url ?: "")

        // Read out only when a non-empty label is actually displayed; otherwise the publisher
        // never emits.
        val accessibilityLabelText = sponsor?.presentedLabel?.takeIf { it.isNotEmpty() && includePresentedBy }
        accessibilityLabel = accessibilityLabelText?.just() ?: PropertyFactory.never()
    }
}

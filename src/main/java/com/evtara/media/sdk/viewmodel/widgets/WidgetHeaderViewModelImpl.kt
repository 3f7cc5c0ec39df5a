package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.extensions.replace
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRawValueSportsHtmlLabelViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class WidgetHeaderViewModelImpl(
    header: Widget.Header?,
    title: String?,
    parameters: Map<String, String>? = emptyMap(),
    isPending: Boolean,
    widgetsListener: WidgetsListener,
    widgetHeaderListener: WidgetHeaderListener?
) : MutableViewModel(), WidgetHeaderViewModel {

    /**
     * The configured header title takes precedence; the passed title is used only when the header
     * or its title is null.
     */
    private val titleText: String? = header?.title ?: title
    private val titleEmpty = titleText.isNullOrEmpty()
    override val title: LabelViewModel = MutableRawValueLabelViewModel(
        titleText,
        rawHidden = titleEmpty
    )

    // Each parameter key is wrapped as a {{key}} placeholder before substitution
    private val subtitleText: String? = header?.subtitle?.let {
        // A null parameters map leaves subtitleText null, hiding the subtitle even if the header
        // defines one. An empty map keeps the subtitle unchanged.
        parameters?.mapKeys { param ->
            "{{${param.key}}}"
        }?.let { params ->
            it.replace(values = params)
        }
    }
    private val subtitleEmpty = subtitleText.isNullOrEmpty()
    override val subtitle: SportsHtmlLabelViewModel = MutableRawValueSportsHtmlLabelViewModel(
        subtitleText,
        rawHidden = subtitleEmpty
    )
    /**
     * Shown only when enabled, a logo URL is present and the widget is not pending.
     */
    private val titleLogoHidden = !(
        header?.showTitleLogo == true &&
            !header.titleLogoUrl.isNullOrEmpty() &&
            !isPending
        )
    override val titleLogo: ImageViewModel = MutableRawValueImageViewModel(
        header?.titleLogoUrl,
        rawHidden = titleLogoHidden
    )
    /**
     * Title and logo are hidden together, so neither appears alone; a blank sponsor title counts
     * as missing.
     */
    private val sponsorHidden = !(
        header?.showSponsorLogo == true &&
            !header.sponsorTitle.isNullOrBlank() &&
            !header.sponsorLogoUrl.isNullOrEmpty() &&
            !isPending
        )
    override val sponsorTitle: LabelViewModel = MutableRawValueLabelViewModel(
        header?.sponsorTitle,
        rawHidden = sponsorHidden
    )
    /**
     * Without a header listener the logo has no click action at all.
     */
    override val sponsorLogo: ImageViewModel = MutableRawValueImageViewModel(
        header?.sponsorLogoUrl,
        rawAction = widgetHeaderListener?.let { listener ->
            ViewModelAction { payload ->
                notifySponsorLogoTapped(
                    widgetHeaderListener = listener,
                    header = header,
                    action = widgetsListener,
                    _anything = payload
                )
            }
        },
        rawHidden = sponsorHidden
    )

    /**
     * The subtitle is not part of this check, so a header holding only a subtitle is still hidden.
     * Computed once at construction and never updated.
     */
    override var hidden: Publisher<Boolean> = just<Boolean>(
        titleEmpty && titleLogoHidden && sponsorHidden
    )

    /**
     * The tap payload is ignored; only the header and navigation listener are forwarded.
     */
    private fun notifySponsorLogoTapped(
        widgetHeaderListener: WidgetHeaderListener,
        header: Widget.Header?,
        action: WidgetsHeaderNavigationListener,
        @Suppress("UNUSED_PARAMETER") _anything: Any?
    ) {
        widgetHeaderListener.onWidgetHeaderSponsorLogoTapped(
            header = header,
            widgetsListener = action
        )
    }
}

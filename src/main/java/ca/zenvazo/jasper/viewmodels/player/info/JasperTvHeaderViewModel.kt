package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * View model for the TV header component.
 *
 * @property contentTitle The view model for the label containing the content's title.
 * @property contentMainTitle The view model for the label containing the content's main title.
 * @property contentSeriesSubtitle The view model for the label containing the content's series subtitle.
 * @property liveChannelName The view model for the label containing the content's live channel name if available.
 * @property liveChannelLogo The view model for the image containing the content's live channel logo if available.
 * @property schedule The view model for the label containing the content's schedule if available.
 */
interface JasperTvHeaderViewModel : ViewModel {
    /**
     * Title combining main title and season or episode details, subject to the invalid season trim
     * setting.
     */
    val contentTitle: LabelViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
    val liveChannelName: LabelViewModel
    val liveChannelLogo: ImageViewModel
    val schedule: LabelViewModel
    /**
     * Null when no Android TV or Fire TV specific hint applies.
     */
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?>
    /**
     * Translated role text announced by screen readers; null means no role is announced.
     */
    val accessibilityRole: Publisher<String?>
    /**
     * Tooltip text shown for the header on TV.
     */
    val tooltip: LabelViewModel
}

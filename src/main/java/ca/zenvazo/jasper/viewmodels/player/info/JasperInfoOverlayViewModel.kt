package ca.zenvazo.jasper.viewmodels.player.info

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel

/**
 * View model for the info overlay component.
 *
 * @property overlayTitle The view model for the label containing the overlay's title.
 * @property contentTitle The view model for the label containing the content's title.
 * @property contentMainTitle The view model for the label containing the content's main title.
 * @property contentSeriesSubtitle The view model for the label containing the content's series subtitle.
 * @property contentDescription The view model for the label containing the content's description.
 * @property contentDuration The view model for the label containing the content's duration.
 * @property thumbnailImage The view model for the content's thumbnail.
 * @property descriptionTitle The view model for the label containing the description's title.
 * @property ratingsTitle The view model for the label containing the ratings's title.
 * @property releaseDateTitle The view model for the label containing the release date's title.
 * @property agvotCode The view model for the label containing the content's AGVOT code if available.
 * @property qfrCode The view model for the label containing the content's QFR code if available.
 * @property firstAirDate The view model for the label containing the content's first air date.
 * @property closeButton The view model for the button that closes the overlay.
 * @property liveChannelName The view model for the label containing the content's live channel name if available.
 * @property liveChannelLogo The view model for the image containing the content's live channel logo if available.
 * @property schedule The view model for the label containing the content's schedule if available.
 */
interface JasperInfoOverlayViewModel : ViewModel {
    /**
     * Label holding the overlay's own heading, as opposed to the content's title below.
     */
    val overlayTitle: LabelViewModel
    val contentTitle: LabelViewModel
    /**
     * Main title alone, shown separately from the series subtitle.
     */
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
    val contentDescription: LabelViewModel
    val contentDuration: LabelViewModel
    /**
     * Mutable so the image source can be assigned after creation.
     */
    val thumbnailImage: MutableImageViewModel
    val descriptionTitle: LabelViewModel
    val ratingsTitle: LabelViewModel
    val releaseDateTitle: LabelViewModel
    /**
     * Empty or hidden when the content carries no AGVOT rating.
     */
    val agvotCode: LabelViewModel
    /**
     * Empty or hidden when the content carries no QFR rating.
     */
    val qfrCode: LabelViewModel
    val firstAirDate: LabelViewModel
    /**
     * Pressing this closes the info panel and reports the close interaction.
     */
    val closeButton: ButtonViewModel
    /**
     * Used only when the content is a live broadcast.
     */
    val liveChannelName: LabelViewModel
    /**
     * When the logo is visible the channel name label may be hidden in its favour.
     */
    val liveChannelLogo: ImageViewModel
    val schedule: LabelViewModel
}

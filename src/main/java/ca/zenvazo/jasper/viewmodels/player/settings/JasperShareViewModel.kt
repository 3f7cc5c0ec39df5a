package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Share tab model; each social link publisher feeds the button of the same network.
 */
interface JasperShareViewModel : ViewModel {
    val title: LabelViewModel
    val facebookShareLink: Publisher<String>
    val twitterShareLink: Publisher<String>
    val linkedInShareLink: Publisher<String>
    val facebookShareButton: JasperLabelButtonViewModel
    val twitterShareButton: JasperLabelButtonViewModel
    val linkedInShareButton: JasperLabelButtonViewModel
    val copyLinkButton: JasperLabelButtonViewModel
    /**
     * Success messages follow their copy buttons, for feedback after the clipboard copy.
     */
    val copyLinkSuccessMessage: LabelViewModel
    val copyEmbedButton: JasperLabelButtonViewModel
    val copyEmbedSuccessMessage: LabelViewModel
}

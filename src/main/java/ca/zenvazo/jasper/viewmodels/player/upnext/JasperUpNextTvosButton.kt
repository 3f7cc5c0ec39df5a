package ca.zenvazo.jasper.viewmodels.player.upnext

import com.dralanor.trikot.viewmodels.ButtonViewModel
import org.reactivestreams.Publisher

/**
 * Button whose accept action also says whether to dismiss the native content proposal.
 */
interface JasperUpNextTvosButton : ButtonViewModel {
    val tvosAcceptAction: Publisher<JasperTVOSUpNextButtonAction>
}

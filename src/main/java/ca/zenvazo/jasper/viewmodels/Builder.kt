package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.extensions.JasperMutableLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModelImpl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

/**
 * The visibility is read when the action fires, not when it is built, so a view model hidden after
 * creation ignores taps.
 */
fun ViewModel.actionIfVisible(block: (Any?) -> Unit): Publisher<ViewModelAction> = ViewModelAction { actionContext ->
    Promise.from(hidden).onSuccess { isHidden ->
        if (!isHidden) {
            // The action context from the caller is passed through unchanged to the block.
            block(actionContext)
        }
    }
}.just()

/**
 * Builds the view model first and only then runs the block on it, so the block can set any
 * property before the caller sees it.
 */
fun button(block: MutableButtonViewModel.() -> Unit): MutableButtonViewModel {
    val mutableButtonViewModel = MutableButtonViewModel()
    mutableButtonViewModel.block()
    return mutableButtonViewModel
}

/**
 * The image resource is wrapped in a flow provider that always yields that one resource.
 */
fun image(imageResource: TrikotImageResource) = MutableImageViewModel(
    imageFlowProvider = simpleImageFlowProvider(imageResource = imageResource)
)

fun label(block: MutableLabelViewModel.() -> Unit): MutableLabelViewModel {
    val mutableLabelViewModel = MutableLabelViewModel()
    mutableLabelViewModel.block()
    return mutableLabelViewModel
}

/**
 * Returns the read-only label button type, so callers can only change its properties inside the
 * block.
 */
fun labelButton(block: JasperMutableLabelButtonViewModel.() -> Unit): JasperLabelButtonViewModel {
    val labelButtonViewModel = JasperMutableLabelButtonViewModel()
    labelButtonViewModel.block()
    return labelButtonViewModel
}

/**
 * The comparableId is given to the constructor, so it is set before the block runs.
 */
fun panelButton(comparableId: String, block: JasperPanelButtonViewModelImpl.() -> Unit): JasperPanelButtonViewModel {
    val panelButtonViewModel = JasperPanelButtonViewModelImpl(comparableId)
    panelButtonViewModel.block()
    return panelButtonViewModel
}

/**
 * The style is fixed at construction; the block sets only the remaining properties.
 */
fun styledButton(style: JasperButtonStyles, block: JasperStyledButtonViewModelImpl.() -> Unit): JasperStyledButtonViewModel {
    val labelButtonViewModel = JasperStyledButtonViewModelImpl(style)
    labelButtonViewModel.block()
    return labelButtonViewModel
}

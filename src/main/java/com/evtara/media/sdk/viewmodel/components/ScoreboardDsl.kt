package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardListViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * The closure runs after construction, so values it sets replace the defaults.
 */
fun scoreboardImageResource(
    imageResource: TrikotImageResource,
    closure: (MutableScoreboardImageViewModel.() -> Unit)? = null
): MutableScoreboardImageViewModel {
    // The image flow is built once from a single fixed resource.
    val model = MutableScoreboardImageViewModel(imageFlowProvider = simpleImageFlowProvider(imageResource = imageResource))
    closure?.invoke(model)
    return model
}

fun scoreboardImageResource(
    imageResource: Publisher<TrikotImageResource>,
    closure: (MutableScoreboardImageViewModel.() -> Unit)? = null
): MutableScoreboardImageViewModel {
    // The provider ignores both of its arguments and maps each emitted resource to a new
    // SimpleImageFlow.
    val model = MutableScoreboardImageViewModel(imageFlowProvider = { _, _ ->
        imageResource.map { resource ->
            SimpleImageFlow(resource)
        }
    })
    closure?.invoke(model)
    return model
}

/**
 * Both flags are set: alwaysHidden for consumers that read the static flag, and hidden for those
 * that observe the publisher.
 */
fun scoreboardImageHidden(): MutableScoreboardImageViewModel {
    val model = MutableScoreboardImageViewModel(imageFlowProvider = simpleImageFlowProvider())
    model.isAlwaysHidden = true
    model.hidden = just(true)
    return model
}

/**
 * Unlike the image builders, the closure is required here.
 */
fun scoreboardLabel(closure: MutableScoreboardLabelViewModel.() -> Unit): MutableScoreboardLabelViewModel {
    val model = MutableScoreboardLabelViewModel()
    closure(model)
    return model
}

fun scoreboardLabelHidden(): MutableScoreboardLabelViewModel {
    val model = MutableScoreboardLabelViewModel()
    model.isAlwaysHidden = true
    model.hidden = just(true)
    return model
}

/**
 * The same publisher drives both text and hidden, so an empty string hides the label. alwaysHidden
 * is taken as given and is not tied to the value.
 */
fun scoreboardLabelHiddenWhenEmpty(value: Publisher<String>, alwaysHidden: Boolean): MutableScoreboardLabelViewModel {
    val model = MutableScoreboardLabelViewModel()
    model.text = value
    model.hidden = value.map { it.isEmpty() }
    model.isAlwaysHidden = alwaysHidden
    return model
}

fun scoreboardLabelRichTextHiddenWhenEmpty(
    value: Publisher<RichText>,
    alwaysHidden: Boolean
): MutableScoreboardLabelViewModel {
    val model = MutableScoreboardLabelViewModel()
    model.richText = value
    // Only the plain text is checked, so rich text with an empty text stays hidden whatever its
    // styling.
    model.hidden = value.map { it.text.isEmpty() }
    model.isAlwaysHidden = alwaysHidden
    return model
}

fun <T : ListItemViewModel> scoreboardList(closure: MutableScoreboardListViewModel<T>.() -> Unit): MutableScoreboardListViewModel<T> {
    val model = MutableScoreboardListViewModel<T>()
    closure(model)
    return model
}

/**
 * T cannot be inferred from any argument, so callers must state it.
 */
fun <T : ListItemViewModel> scoreboardListHidden(): MutableScoreboardListViewModel<T> {
    val model = MutableScoreboardListViewModel<T>()
    model.isAlwaysHidden = true
    model.hidden = just(true)
    return model
}

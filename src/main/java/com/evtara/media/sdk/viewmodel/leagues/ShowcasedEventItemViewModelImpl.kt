package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import org.reactivestreams.Publisher

class ShowcasedEventItemViewModelImpl(
    private val showcasedEvent: ShowcasedEvent,
    private val dark: Boolean,
    action: Publisher<ViewModelAction>,
) : MutableViewModel(), ShowcasedEventItemViewModel {
    private val style = showcasedEvent.style
    private val color = showcasedEvent.style.color(dark)
    /**
     * Without a name image, the text label is shown instead; exactly one of the two is visible.
     */
    private val logoNameMissing = style.name == null
    /**
     * Dark theme uses high-contrast logos.
     */
    private val imageType = if (dark) LogoType.HIGH_CONTRAST else LogoType.REGULAR

    override val name: String = showcasedEvent.name
    override val logoImage = remoteImage(style.logo.getUrl(256, imageType))
    override val nameImage = MutableImageViewModel(
        dynamicImageFlowProvider(
            just(
                style.name?.getUrl(
                    256,
                    imageType
                ).orDefault()
            )
        )
    ).apply {
        hidden = just(logoNameMissing)
    }

    override val nameLabel = label {
        richText = just(
            RichText(
                text = showcasedEvent.name,
                ranges = listOf(
                    RichTextRange(
                        range = showcasedEvent.name.rangeOf(showcasedEvent.name),
                        transform = StyleTransform(StyleTransform.Style.BOLD)
                    )
                )
            )
        )
        // Label and date share the event style's colour for the current theme.
        textColor = just(StateSelector(color.toColor()))
        hidden = just(!logoNameMissing)
    }

    override val dateLabel = label {
        text = just(showcasedEvent.dates)
        textColor = just(StateSelector(color.toColor()))
    }

    /**
     * Uses the event id, so duplicate events in a list collapse to one row.
     */
    override var comparableId = showcasedEvent.id
    override var accessibilityLabel: Publisher<String> =
        just("${name}, ${showcasedEvent.dates}")
    override var action = action

    override fun isTheSame(other: ListItemViewModel): Boolean {
        if (this === other) return true
        // Compares runtime classes, so subclasses never match this one.
        if (javaClass != other.javaClass) return false

        other as ShowcasedEventItemViewModelImpl

        if (showcasedEvent != other.showcasedEvent) return false
        // The same event under a different theme counts as a different item, since colours and
        // images depend on it.
        return dark == other.dark
    }
}

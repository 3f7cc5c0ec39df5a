package com.evtara.media.sdk.viewmodel.components.pilot.appbar

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.content.PilotLocalImageContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Title is a flow so it can change after the bar is built; a null title means the bar shows no
 * title.
 */
data class TopAppBarContent(
    val title: StateFlow<TitleContent?> = MutableStateFlow(null),
    val leadingAction: TopAppBarAction? = null,
    val trailingActions: List<TopAppBarAction> = emptyList()
) {
    /**
     * A title is either plain text or a local image with its own content description.
     */
    sealed interface TitleContent {
        data class Text(val text: String): TitleContent
        data class LocalImage(
            val imageResource: ZenvaZoImageResources,
            val contentDescription: String
        ): TitleContent
    }

    sealed interface TopAppBarAction {
        /**
         * An action type that displays a text button
         * @param action: An action to perform when the button is tapped
         * @param content: a simple content (text)
         */
        data class TextButton(
            val action: () -> Unit,
            val content: StateFlow<String>
        ): TopAppBarAction

        /**
         * Like TextButton, but the content is a local image with its accessibility label rather
         * than text.
         */
        data class IconButton(
            val action: () -> Unit,
            val content: StateFlow<PilotLocalImageContent>
        ): TopAppBarAction
    }
}

package ca.talveno.mobile.android.search

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.dralanor.pilot.components.PilotButton
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UnusedPrivateMember")
internal object CategoriesViewPreview {

    private fun onTopResultsClick() = Unit
    private fun onArticlesClick() = Unit
    private fun onVideosClick() = Unit

    @Composable
    fun renderCategoriesPreview(factory: VMDViewModelFactoryPreview) {
        // Only the first button is enabled, so the preview shows one selected category next to two
        // unselected ones.
        val button1 = PilotButton(
            content = MutableStateFlow(
                SelectedTextContent(
                    text = "Top Results",
                    isSelected = true,
                )
            ),
            action = ::onTopResultsClick
        )
        val button2 = PilotButton(
            content = MutableStateFlow(
                SelectedTextContent(
                    text = "Articles",
                    isSelected = false,
                )
            ),
            action = ::onArticlesClick
        )
        val button3 = PilotButton(
            content = MutableStateFlow(
                SelectedTextContent(
                    text = "Videos",
                    isSelected = false,
                )
            ),
            action = ::onVideosClick
        )

        // Wrapping the fixed list in a MutableStateFlow matches the flow-based parameter while
        // keeping the content static.
        CategoriesView(
            buttons = MutableStateFlow(listOf(button1, button2, button3)),
            renderButton = { SelectableButtonPreview.renderSelectableButton(it) }
        )
    }
}

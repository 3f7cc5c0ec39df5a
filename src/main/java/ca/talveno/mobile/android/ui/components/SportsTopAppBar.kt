@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.ui.components

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent
import com.dralanor.pilot.components.PilotImageResource
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Themed TopAppBar. The [TopAppBarContent.TitleContent]
 * is dispatched to either a centered text title or a local image,
 * and the leading + trailing actions are wrapped by [NavigationAction] /
 * [NavigationActions].
 *
 * @param content The model object containing the content to be placed inside
 * the app bar: a title, leading action and trailing actions
 * @param modifier optional modifier to be applied to the composable
 * @param behavior optional scroll behavior used to customize the
 * scrolling
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SportsTopAppBar(
    content: TopAppBarContent,
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null
) {
    // Collecting here means a title change recomposes the bar; a null value renders an empty title
    // slot.
    val title by content.title.collectAsState()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The container and scrolled colors are the same, so scrolling with a behavior does not
        // change the bar's background color.
        CenterAlignedTopAppBar(
            title = {
                TopAppBarTitle(title)
            },
            navigationIcon = {
                content.leadingAction?.let {
                    // Without a leading action the navigation slot stays empty and the title
                    // remains centered by the bar.
                    NavigationAction(it)
                }
            },
            actions = {
                NavigationActions(content.trailingActions)
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = SportsTheme.colors.primaryNavBarColor,
                scrolledContainerColor = SportsTheme.colors.primaryNavBarColor,
                navigationIconContentColor = SportsTheme.colors.primaryTextColor,
                titleContentColor = SportsTheme.colors.primaryTextColor,
                actionIconContentColor = SportsTheme.colors.primaryTextColor
            ),
            scrollBehavior = behavior
        )
    }
}

/**
 * Composable to render navigation actions such as IconButton or TextButton
 *
 * @param action action containing the navigation information
 * @param modifier optional modifier to apply the composable
 * @param values the PaddingValues to be applied to the content
 * @param color the color of the background behind the action (transparent by default)
 * @param shape the shape of the background behind the action
 */
@Composable
fun NavigationAction(
    action: TopAppBarContent.TopAppBarAction,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    color: Color = Color.Transparent,
    shape: Shape = RectangleShape,
) {
    when (action) {
        is TopAppBarContent.TopAppBarAction.IconButton -> {
            IconButton(action.action, modifier = modifier) {
                // Collected inside the IconButton's content lambda, so a new image emitted by the
                // flow recomposes only the icon, not the button or the whole bar.
                val imageResource by action.content.collectAsState()
                // The tint is always the primary text color, so any color in the image resource
                // itself is replaced.
                Icon(
                    painter = pilotImageResourcePainter(imageResource.imageResource),
                    contentDescription = imageResource.contentDescription,
                    tint = tintForIcon(imageResource.imageResource),
                    modifier = Modifier.background(color, shape).padding(values)
                )
            }
        }
        is TopAppBarContent.TopAppBarAction.TextButton -> {
            TextButton(action.action, modifier = modifier) {
                // Collected inside the button's content lambda, so a changed label recomposes only
                // this text; the label color comes from the theme, not from the bar's action
                // color.
                val text by action.content.collectAsState()
                Text(
                    text = text,
                    style = SportsTheme.typography.primaryBold,
                    color = SportsTheme.colors.primaryButtonColor,
                    modifier = Modifier.background(color, shape).padding(values)
                )
            }
        }
    }
}

/**
 * Composable to render a list of navigation actions in the trailing actions slot
 *
 * @param list list of trailing navigation actions (TextButton or IconButton)
 */
@Composable
private fun NavigationActions(list: List<TopAppBarContent.TopAppBarAction>) {
    // Actions render in list order; an empty list leaves the trailing slot empty. Each one takes
    // the default transparent background and no padding.
    for (element in list) {
        NavigationAction(action = element)
    }
}

/**
 * Composable to render the app bar title (text or image); nothing is shown without a title
 *
 * @param content the title content (text or image to be rendered)
 */
@Composable
private fun TopAppBarTitle(content: TopAppBarContent.TitleContent?) {
    when (content) {
        is TopAppBarContent.TitleContent.LocalImage -> {
            // The image is drawn at the painter's own size, with no scaling to fit the bar.
            Image(
                painter = pilotImageResourcePainter(content.imageResource),
                contentDescription = content.contentDescription
            )
        }
        is TopAppBarContent.TitleContent.Text -> {
            // Limited to one line with an ellipsis so a long title never grows the bar's height or
            // pushes into the action slots.
            Text(
                text = content.text,
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.alternateCondensedBold.copy(fontSize = 24.sp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A null title leaves the title slot empty instead of drawing a placeholder; the bar
        // itself keeps its height.
        null -> return
    }
}

/*
 * Icons always use the primary text color, whatever the image resource.
 */
@Composable
private fun tintForIcon(resource: PilotImageResource): Color =
    SportsTheme.colors.primaryTextColor

@PreviewSmallLarge
@Composable
fun SportsTopAppBarPreview() {
    SportsPreview {
        Box {
            // The image description is empty, so accessibility services read nothing for the icon
            // in this preview.
            SportsTopAppBar(
                content = TopAppBarContent(
                    leadingAction = TopAppBarContent.TopAppBarAction.TextButton(
                        content = MutableStateFlow("Edit"),
                        action = {}
                    ),
                    title = MutableStateFlow(
                        TopAppBarContent.TitleContent.Text("Sports")
                    ),
                    trailingActions = listOf(
                        TopAppBarContent.TopAppBarAction.IconButton(
                            content = MutableStateFlow(
                                PilotLocalImageContent(ZenvaZoImageResources.BELL_CIRCLED_ARROW, "")
                            ),
                            action = {}
                        ),
                        TopAppBarContent.TopAppBarAction.TextButton(
                            content = MutableStateFlow("Apply"),
                            action = {}
                        )
                    )
                ),
            )
        }
    }
}

package ca.talveno.mobile.android.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.search.SearchContent
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.extensions.clearAndSetAccessibility
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

/**
 * Renders the search history as a list under a pinned title; tapping a row runs that query's tap
 * action.
 */
@Composable
fun SearchHistoryView(content: SearchContent.History, modifier: Modifier) {
    LazyColumn(
        modifier
            .fillMaxSize()
            .background(SportsTheme.colors.secondaryBackgroundColor),
    ) {
        // The header paints its own background, matching the list's, so rows scrolling beneath the
        // pinned title do not show through it.
        stickyHeader {
            Text(
                content.title,
                Modifier
                    .fillMaxWidth()
                    .background(SportsTheme.colors.secondaryBackgroundColor)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = SportsTheme.colors.primaryTextColor,
                style = SportsTheme.typography.alternateCondensedBold,
                fontSize = 18.sp,
            )
        }
        // Items are keyed by query text, so two history entries with the same text would share a
        // key, which LazyColumn rejects at runtime; the texts must be unique.
        items(
            content.queries,
            key = { it.text }
        ) { query ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable { query.tapAction() }
                    .clearAndSetAccessibility(query.accessibility),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the text take the space left after the fixed 24 dp button, so
                // long queries wrap instead of pushing the button off the row.
                Text(
                    query.text,
                    Modifier
                        .weight(1f)
                        .padding(vertical = 12.dp)
                        .padding(end = 8.dp),
                    color = SportsTheme.colors.primaryTextColor,
                    style = SportsTheme.typography.alternateCondensedBold,
                    fontSize = 18.sp,
                )
                // The button is fixed at 24 dp to match the icon and the spinner inside it.
                PilotButton(
                    button = query.deleteButton,
                    modifier = Modifier.size(24.dp),
                ) { deleteButton ->
                    if (query.deleteButton.isEnabled.collectAsState().value) {
                        // Shown only while the delete button's isEnabled flow is true; a disabled
                        // button gets a spinner of the same 24 dp, so the row keeps its layout
                        // while the deletion runs.
                        Image(
                            painter = pilotImageResourcePainter(deleteButton.imageResource),
                            contentDescription = deleteButton.contentDescription,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(SportsTheme.colors.senaryImageTintColor),
                        )
                    } else {
                        CircularProgressIndicator(Modifier.size(24.dp), color = SportsTheme.colors.senaryImageTintColor)
                    }
                }
            }
        }
    }
}

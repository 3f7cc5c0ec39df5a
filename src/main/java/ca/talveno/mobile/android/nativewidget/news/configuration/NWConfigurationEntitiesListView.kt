package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

import ca.talveno.mobile.android.common.utils.shortHapticFeedback
import ca.talveno.mobile.android.nativewidget.WidgetType
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData
import com.evtara.media.widgets.service.NWSelectable
import com.dralanor.trikot.kword.I18N

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NwConfigurationListView(
    i18N: I18N,
    selectedEntities: List<String>,
    selectableSectionItemList: List<NWNewsConfigurationNavigationData>,
    widgetType: WidgetType,
    onBackClick: (() -> Unit)? = null,
    onDoneClick: (List<String>) -> Unit
) {
    var searchText = remember { mutableStateOf(TextFieldValue("")) }
    // Empty identifiers are skipped so a blank entry in the saved list never counts as a
    // selection; duplicates collapse into one key.
    val selectionMap =
        remember { mutableStateMapOf<String, Boolean>().apply { selectedEntities.filter { it.isNotEmpty() }.forEach { this[it] = true } } }
    // Recomputed only when map values change, so the Done button appears as soon as any row is
    // true and hides again when all are cleared.
    val anySelected by remember { derivedStateOf { selectionMap.values.any { it } } }
    // Keyed on the query text and the source list, so the filter reruns on each keystroke;
    // sections with no matching items are removed entirely, header included.
    val sections = remember(searchText.value.text, selectableSectionItemList) {
        derivedStateOf {
            selectableSectionItemList.map { (sectionTitle, items) ->
                sectionTitle to items.filter {
                    // Matches case-insensitively on the name or, when present, the subtitle; an
                    // empty query matches every item because every string contains the empty
                    // string.
                    it.displayName.contains(
                        searchText.value.text,
                        ignoreCase = true
                    ) || it.subtitle?.contains(
                        searchText.value.text,
                        ignoreCase = true
                    ) ?: false
                }
            }.filter { it.second.isNotEmpty() }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SportsTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarWithDoneButton(
            i18N = i18N,
            showDoneButton = anySelected,
            onBackClick = onBackClick,
            onDoneClick = {
                // Selected identifiers in selection order, limited to items present in the unfiltered source sections
                val selectedItems = selectionMap.filter { it.value }.keys
                    .mapNotNull { identifier ->
                        selectableSectionItemList.flatMap { (_, items) -> items }.firstOrNull { it.identifier == identifier }
                    }

                onDoneClick.invoke(selectedItems.map { it.identifier })
            }
        )
        // Second argument comes from the widget type and is passed through unchanged to the search
        // bar.
        NWSearchBar(searchText, widgetType.searchTeamsOnly)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            sections.value.forEach { (sectionTitle, items) ->
                stickyHeader {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(SportsTheme.colors.quinaryBackgroundColor)
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = sectionTitle,
                            style = SportsTheme.typography.primaryBold,
                            fontSize = 16.sp,
                            color = SportsTheme.colors.primaryTextColor
                        )
                    }
                }
                // Items are keyed by identifier, so identifiers must be unique within a section or
                // the lazy list will reject the duplicate key.
                items(items, key = { item -> item.identifier }) { item ->
                    ListItem(
                        item,
                        widgetType.isMultipleSelectionAllowed,
                        selectionMap = selectionMap
                    )
                }
            }
        }
    }
}

@Composable
fun ListItem(
    selectable: NWSelectable,
    multipleSelectionAllowed: Boolean,
    selectionMap: SnapshotStateMap<String, Boolean>
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The row click follows the same rule as the control on its right: toggle for
                // multi-select widgets, exclusive choice otherwise.
                if (multipleSelectionAllowed) {
                    toggleSelection(
                        selectionMap,
                        selectable
                    )
                } else {
                    selectSingle(selectionMap, selectable)
                }
                context.shortHapticFeedback()
            }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 34.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = selectable.displayName,
                color = SportsTheme.colors.primaryTextColor
            )
            selectable.subtitle?.let {
                (Text(
                    text = it,
                    color = SportsTheme.colors.secondaryTextColor,
                    fontSize = 12.sp
                ))
            }
        }
        // Seeds every rendered item with false so the map holds a key for each seen row;
        // selectSingle relies on this to clear all other rows, since it only resets existing keys.
        val checked = selectionMap.getOrPut(selectable.identifier) { false }
        if (multipleSelectionAllowed) {
            Checkbox(
                checked = checked,
                onCheckedChange = { toggleSelection(selectionMap, selectable) },
                colors = CheckboxDefaults.colors(checkedColor = SportsTheme.colors.brandRedColor)
            )
        } else {
            RadioButton(
                selected = checked,
                onClick = { selectSingle(selectionMap, selectable) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = SportsTheme.colors.brandRedColor,
                    unselectedColor = SportsTheme.colors.primaryButtonColor
                )
            )
        }
    }
}

private fun toggleSelection(
    selectionMap: SnapshotStateMap<String, Boolean>,
    item: NWSelectable,
) {
    // A missing key reads as unselected, so the first toggle of an unseen identifier sets it to
    // true.
    selectionMap[item.identifier] = !(selectionMap[item.identifier] ?: false)
}

private fun selectSingle(
    selectionMap: SnapshotStateMap<String, Boolean>,
    item: NWSelectable,
) {
    // Only keys already in the map are cleared; rows never composed have no key, so a preselected
    // identifier that never rendered stays true and can survive alongside the new choice.
    selectionMap.keys.forEach { key -> selectionMap[key] = false }
    // Set after the clear loop so the chosen item ends up true even if its key was just reset or
    // did not exist yet.
    selectionMap[item.identifier] = true
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ToolbarWithDoneButton(
    i18N: I18N,
    showDoneButton: Boolean,
    onBackClick: (() -> Unit)? = null,
    onDoneClick: () -> Unit = {}
) {
    CenterAlignedTopAppBar(
        title = {
            Image(
                painterResource(ca.talveno.mobile.android.R.drawable.ic_brand_logo),
                i18N.get(KWordTranslation.TOOLBAR_LOGO_DESCRIPTION)
            )
        },
        navigationIcon = {
            onBackClick?.let {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = i18N.get(KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID),
                    modifier = Modifier
                        .clickable(onClick = it)
                        .padding(16.dp),
                    tint = SportsTheme.colors.tertiaryButtonColor
                )
            }
        },
        actions = {
            if (showDoneButton) {
                // Shown only while at least one item is selected, so onDoneClick can receive an
                // empty list only when no selected identifier exists in the source sections.
                TextButton(onClick = onDoneClick) { DoneButtonLambda.renderDoneButton(this) }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = SportsTheme.colors.primaryNavBarColor)
    )
}

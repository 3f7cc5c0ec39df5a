package com.evtara.media.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.evtara.media.ads.configuration.BMAdSize

//This acts like a normal BMAdContainer, but renders nothing if the ad fails to load.
//NOTE: the parent containers still need to add padding themselves. They can't rely on the ad
//to do it. This container, if shown, will take up the full width, but the height of the ads size.

@Composable
fun BMHideableAdContainer(
    id: String,
    adUnitID: String,
    slotName: String,
    cache: Map<String, BMAdContainer>,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    var isHidden by remember { mutableStateOf(false); }

    // Once a load fails the whole container renders nothing, including its column.
    if(isHidden) return;

    // Keyed on unit and slot so the banner data is rebuilt only when either changes.
    val ad = remember(adUnitID, slotName) { BMAdData.Banner(adUnitID, slotName); }

    // Nothing is composed until configuration completes; collecting the flow recomposes when it
    // does.
    if(BMAdConfigurator.isConfigurationComplete().collectAsState().value.not()) return;

    val adSize = BMAdSlots.getAdSizeForSlotName(slotName);
    // A slot name with no known size renders nothing.
    if(adSize == null) return;
    Column(modifier = modifier
        .fillMaxWidth()
        .clearAndSetSemantics {
            if (contentDescription != null) {
                this.contentDescription = contentDescription
            }
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        BMAdContainer(ad, id, modifier = Modifier.fillMaxWidth().height(adSize.height.dp), {
            // Any later state other than FAILED_TO_LOAD clears the flag, but once hidden this
            // container returns early and no longer composes the ad.
            isHidden = it == BMAdContainer.AdLoadingState.FAILED_TO_LOAD

        }, cache as MutableMap<String, BMAdContainer>);
    }

}

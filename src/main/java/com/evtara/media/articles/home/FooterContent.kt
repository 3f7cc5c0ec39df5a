package com.evtara.media.articles.home

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel

/**
 * Draws the footer trust links (report error, editorial standards, why trust us). Must be invoked from within a
 * [FlowRowScope].
 */
@Composable
internal fun FlowRowScope.drawFooterItems(articleState: State<AcArticleStateViewModel.Data>) {
    // All three links come from the same trust footer model, in this fixed order.
    FooterTrustButton(articleState.value.trustFooter.reportAnError)
    FooterTrustButton(articleState.value.trustFooter.editorialStandards)
    FooterTrustButton(articleState.value.trustFooter.whyTrustUs)
}

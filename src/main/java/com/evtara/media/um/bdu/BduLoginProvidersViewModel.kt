package com.evtara.media.um.bdu

import com.evtara.media.um.bdu.components.ProviderListItemViewModel
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen contract: loadingGrid shows placeholders while grid holds the real providers, and
 * retryableError covers a failed load.
 */
interface BduLoginProvidersViewModel : ViewModel {
    val retryableError: UmRetryableErrorViewModel
    val loadingGrid: ListViewModel<ListItemViewModel>
    val grid: ListViewModel<ProviderListItemViewModel>
    val legalFooter: UmLegalFooterViewModel
    val searchInput: InputTextViewModel
    val titleLabel: LabelViewModel
    val subtitleLabel: LabelViewModel
    val searchIcon: ImageViewModel
}

package com.evtara.media.sdk.viewmodel

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Holds the header and items exactly as given; nothing is copied or filtered.
 */
class SectionViewModelImpl(
    override val header: ListItemViewModel,
    override val items: List<ListItemViewModel>
) : MutableViewModel(), SectionViewModel

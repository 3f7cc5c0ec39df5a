package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Combines the raw label values with list item behaviour so the label can sit in a list.
 */
interface RawValueLabelListItemViewModel : RawValueLabelViewModel, ListItemViewModel

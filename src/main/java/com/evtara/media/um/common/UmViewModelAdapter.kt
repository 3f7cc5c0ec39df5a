package com.evtara.media.um.common

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.evtara.media.um.android.BR
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Single-layout adapter, bound through the BR.viewModel and BR.lifecycleOwnerWrapper variables, so
 * each layout must declare both.
 */
inline fun <reified MLI : ListItemViewModel> viewModelAdapter(
    @LayoutRes layoutId: Int,
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback()
): ViewModelAdapter<MLI> =
    ViewModelAdapter(
        BR.viewModel,
        BR.lifecycleOwnerWrapper,
        lifecycleOwner,
        diffCallback
    ) { layoutId }

/**
 * Picks a layout per item through layoutMapper. It is noinline because the adapter stores it for
 * later calls.
 */
inline fun <reified MLI : ListItemViewModel> viewModelAdapter(
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback(),
    noinline layoutMapper: (
        viewModel: MLI
    ) -> Int
): ViewModelAdapter<MLI> =
    ViewModelAdapter(
        BR.viewModel,
        BR.lifecycleOwnerWrapper,
        lifecycleOwner,
        diffCallback,
        layoutMapper
    )

package com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Casts and experimental flow APIs are used throughout, so both warnings are silenced for the
 * whole class.
 */
@Suppress("UNCHECKED_CAST", "EXPERIMENTAL_API_USAGE")
public abstract class BaseTournamentOddsWidgetContentViewModelImpl(
  stateViewModelInitialValue: VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>,
  coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TournamentOddsWidgetContentViewModel
{
  // The flow property is created lazily so that emit receives a fully constructed this and the
  // coroutine scope on first access.
  private val lazyFlowProperty by lazy {
    createStateViewModelFlowProperty(stateViewModelInitialValue, coroutineScope)
  }

  private val stateViewModelFlow = lazyFlowProperty

  private val lazyPropertyMapping by lazy { createPropertyMapping() }

  // Reads and writes go through the flow property, so each assignment is emitted to anyone
  // observing flowForStateViewModel.
  public override var stateViewModel: VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> by stateViewModelFlow

  public fun bind(stateViewModel: Flow<VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
    // Binding replaces the current value source with the given flow, and later emissions update
    // stateViewModel.
    updateProperty(::stateViewModel, stateViewModel)
  }

  public fun bindStateViewModel(flow: Flow<VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
    updateProperty(::stateViewModel, flow)
  }

  public fun flowForStateViewModel(): Flow<VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> =
    flowForProperty(::stateViewModel)

  override val propertyMapping: Map<String, VMDFlowProperty<*>>
    get() = lazyPropertyMapping

  // The parent mapping is copied before adding "stateViewModel", so inherited entries stay and the
  // parent map is left unchanged.
  private fun createPropertyMapping(): Map<String, VMDFlowProperty<*>> {
    val mapping = super.propertyMapping.toMutableMap()
    mapping["stateViewModel"] = stateViewModelFlow

    return mapping
  }

  private fun createStateViewModelFlowProperty(stateViewModel: VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>, coroutineScope: CoroutineScope): VMDFlowProperty<VMDStateViewModel<TournamentOddsWidgetContentViewModel.SuccessStateViewModel, TournamentOddsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> =
    emit(stateViewModel, this, coroutineScope)

}

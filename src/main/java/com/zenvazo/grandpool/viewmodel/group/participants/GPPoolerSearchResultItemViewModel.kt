package com.zenvazo.grandpool.viewmodel.group.participants

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface GPPoolerSearchResultItemViewModel : VMDViewModel, VMDIdentifiableContent {
  /**
   * NONE, PENDING or INVITED: the state of this result's action.
   */
  enum class ActionState { NONE, PENDING, INVITED }

  /**
   * The id is exposed as text next to the identifiable content.
   */
  val id: VMDTextViewModel
  val thumbnail: VMDTextViewModel
  val name: VMDTextViewModel
  val button: VMDButtonViewModel<VMDContent>
}

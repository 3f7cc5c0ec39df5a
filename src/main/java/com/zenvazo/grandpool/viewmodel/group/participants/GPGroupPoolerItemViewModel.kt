package com.zenvazo.grandpool.viewmodel.group.participants

import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

interface GPGroupPoolerItemViewModel : GPPoolerItemViewModel {
  /**
   * Button for removing this pooler from the group.
   */
  val removePooler: VMDButtonViewModel<VMDTextContent>
}

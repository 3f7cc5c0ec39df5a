package com.zenvazo.grandpool.viewmodel.moresection

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel

/**
 * An actionable text row with an extra leading icon.
 */
interface GPMoreSectionItemViewModel : GPActionableTextItemViewModel {
    val icon: VMDImageViewModel
}

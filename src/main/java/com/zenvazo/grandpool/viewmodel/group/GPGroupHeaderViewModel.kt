package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The group header view model.
 */
interface GPGroupHeaderViewModel : VMDViewModel {
    /**
     * The group status.
     */
    val status: GPGroupStatus

    /**
     * The group thumbnail text view model.
     */
    val thumbnail: VMDTextViewModel

    /**
     * The group name view model.
     */
    val name: VMDTextViewModel

    /**
     * The group participants view model.
     */
    val participants: VMDTextViewModel

    /**
     * The group total ranking view model.
     */
    val totalRank: VMDTextViewModel

    /**
     * The group custom ranking view model.
     */
    val ranking: VMDTextViewModel

    /**
     * The group current user ranking text view model.
     */
    val currentRank: VMDTextViewModel

    /**
     * The group current user ranking delta text view model.
     */
    val changingRank: VMDColorTextViewModel

    /**
     * The group current user ranking delta image view model.
     */
    val changingRankImage: VMDImageViewModel

    /**
     * The join group button view model.
     */
    val joinGroup: VMDButtonViewModel<VMDTextContent>

    /**
     * The leave group button view model.
     */
    val leaveGroup: VMDButtonViewModel<VMDTextContent>

    /**
     * The delete group button view model.
     */
    val deleteGroup: VMDButtonViewModel<VMDContent>
}

package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.common.RootViewModel

/**
 * Team details screen model; the header is the only member added on top of the root view model.
 */
interface TeamDetailsViewModel : RootViewModel {
    val headerViewModel: TeamDetailsHeaderViewModel
}

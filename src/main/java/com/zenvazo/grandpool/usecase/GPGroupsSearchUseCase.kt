package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPSearchGroupViewData

/**
 * Search use case fixed to group results; adds no members.
 */
interface GPGroupsSearchUseCase : GPSearchUseCase<GPSearchGroupViewData>

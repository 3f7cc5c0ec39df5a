package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData

/**
 * Search over poolers whose results are GPSearchPoolerViewData.
 */
interface GPPoolersSearchUseCase : GPSearchUseCase<GPSearchPoolerViewData>

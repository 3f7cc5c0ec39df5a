package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The group admin view model.
 */
interface GPGroupAdminViewModel : VMDViewModel

package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common type for the home groups states: loading, list or no-groups.
 */
interface GPHomeGroupsViewModel : VMDViewModel

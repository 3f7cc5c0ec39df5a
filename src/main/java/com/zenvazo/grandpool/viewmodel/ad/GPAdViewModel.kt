package com.zenvazo.grandpool.viewmodel.ad

import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common type for ad rows, so a list can hold ads next to other items.
 */
interface GPAdViewModel : GPAdCompatibleListItemViewModel, VMDViewModel

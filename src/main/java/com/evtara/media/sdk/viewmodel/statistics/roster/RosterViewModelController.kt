package com.evtara.media.sdk.viewmodel.statistics.roster

import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController

/**
 * Adds no members of its own and gives roster screens a type distinct from other statistics
 * controllers.
 */
abstract class RosterViewModelController :
    StatisticsViewModelController() {

}

package com.evtara.media.sdk.viewmodel.statistics.table

import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Holds the image resource every stats table image exposes, local or remote.
 */
abstract class StatsTableImageViewData(val imageResource: TrikotImageResource)

package com.evtara.media.articles.home

import ca.zenvazo.jasper.player.JasperPlayerState

enum class MiniPlayerState { HIDDEN_OR_COLLAPSED, EXPANDED }

/**
 * Playing, buffering, ad and ready states can always collapse; any other state collapses only when
 * stayCollapsed is true.
 */
internal fun JasperPlayerState.canCollapse(stayCollapsed : Boolean = false): Boolean =
    when (this) {
        JasperPlayerState.BUFFERING,
        JasperPlayerState.PLAYING,
        JasperPlayerState.PLAYING_AD,
        JasperPlayerState.READY_TO_PLAY -> true

        else -> stayCollapsed
    }

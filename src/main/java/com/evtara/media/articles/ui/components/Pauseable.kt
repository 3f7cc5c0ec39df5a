package com.evtara.media.articles.ui.components

fun interface Pauseable {
    fun pause()
}

package com.evtara.media.articles.ui.components

interface Pauseable {
    fun pause()
}

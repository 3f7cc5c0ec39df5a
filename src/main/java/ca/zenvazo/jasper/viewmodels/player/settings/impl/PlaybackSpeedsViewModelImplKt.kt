package ca.zenvazo.jasper.viewmodels.player.settings.impl

// Whole-number speeds are shown without a decimal part
fun Float.toFormattedPlaybackSpeed() = if (this - toInt() == 0f) toInt().toString() else this.toString()

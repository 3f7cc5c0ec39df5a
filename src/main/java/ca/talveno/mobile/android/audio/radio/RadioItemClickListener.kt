package ca.talveno.mobile.android.audio.radio

import android.view.View

/**
 * Called with the clicked view, the station and its adapter position.
 */
fun interface RadioItemClickListener
{
	fun onRadioItemClicked(view: View, playableRadioStation: PlayableRadioStation, position: Int)
}

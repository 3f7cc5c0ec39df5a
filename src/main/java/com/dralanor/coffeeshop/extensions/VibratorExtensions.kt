package com.dralanor.coffeeshop.extensions

import android.annotation.SuppressLint
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * The caller must hold the VIBRATE permission. The duration must be positive.
 */
@SuppressLint("MissingPermission")
fun Vibrator.shortVibrate(duration: Long = 10L) {
    vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
}

/**
 * Each call starts a new thread and returns immediately.
 */
fun Vibrator.shortVibrateAsync(duration: Long = 10L) {
    Thread { shortVibrate(duration) }.start()
}

package ca.zenvazo.jasper.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Exact model strings matched against Build.MODEL; duplicate entries collapse in the set, so
 * repeating one has no effect.
 */
private val fireTvModels = setOf(
    "AFTANNA0", "AFTHA001", "AFTMON001", "AFTJULI1", "AFTANNA0", "AFTHA003",
    "AFTKA", "AFTLFT962X3", "AFTTIFF43", "AFTTI43", "AFTHA001",
    "AFTPR001", "AFTBU001", "AFTWMST22", "AFTTIFF55", "AFTWI001", "AFTSSS",
    "AFTSS", "AFTDCT31", "AFTDCT31", "AFTT", "AFTBAMR311", "AFTEAMR311",
    "AFTKMST12", "AFTLE", "AFTR", "AFTEUFF014", "AFTEU014", "AFTSO001", "AFTMM",
    "AFTEU011", "AFTJMST12", "AFTA", "AFTMM", "AFTT", "AFTRS", "AFTN", "AFTS", "AFTM", "AFTB", "AFTMM", "AFTHA002")

/**
 * Read-only view of the same set used by isFireTv, for callers outside this file.
 */
val FIRE_TV_MODELS: Set<String>
    get() = fireTvModels

/**
 * Checks if the current [Context] runs on an Android TV.
 *
 * @return `true` if the device runs on Android TV, `false` otherwise.
 */
fun Context.isAndroidTv(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || isFireTv()

/**
 * Checks if the `Bell Streamer` is the device used.
 * @return True if the `Bell Streamer` is used, false otherwise.
 */
fun isBellStreamer(): Boolean = Build.MODEL == "Bell Streamer"

/**
 * Checks if the `FibeTV` is the device used.
 * @return True if the `FibeTV` is used, false otherwise.
 */
fun isFibeTvBox(): Boolean = Build.MODEL == "FibeTV"

/**
 * Checks if the current [Context] runs on an Fire Tv.
 *
 * @return `true` if the device runs on Fire Tv, `false` otherwise.
 */
fun Context.isFireTv(): Boolean = packageManager.hasSystemFeature("amazon.hardware.fire_tv") || fireTvModels.contains(Build.MODEL)

/**
 * Checks if the current [Context] runs on an Google Tv.
 *
 * @return `true` if the device runs on Google Tv, `false` otherwise.
 */
fun Context.isGoogleTv(): Boolean = packageManager.hasSystemFeature("com.google.android.feature.AMATI_EXPERIENCE")

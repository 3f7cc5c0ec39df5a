@file:JvmName("CrashlyticsKotlinKt")

package co.touchlab.crashkios.crashlytics

/**
 * Until this runs, every CrashlyticsKotlin call goes to EmptyCalls and does nothing.
 */
fun enableCrashlytics(){
    CrashlyticsKotlin.implementation = CrashlyticsCallsActual()
}

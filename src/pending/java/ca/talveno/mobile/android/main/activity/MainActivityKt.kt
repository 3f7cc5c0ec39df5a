@file:JvmName("MainActivityKt")

package ca.talveno.mobile.android.main.activity

/**
 * Handler run with a FlowableState as receiver, so the lambda body can call its members directly.
 */
typealias FlowableStateObservableHandler <T> = FlowableState<T>.() -> Unit

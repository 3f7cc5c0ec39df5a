@file:JvmName("LabelSettingViewModelImplKt")

package com.evtara.media.sdk.viewmodel.settings.components

/**
 * Creates the row, then runs the builder on it before returning it.
 */
fun labelSetting(closure: LabelSettingViewModelImpl.() -> Unit): LabelSettingViewModelImpl =
    LabelSettingViewModelImpl().also { closure.invoke(it) }

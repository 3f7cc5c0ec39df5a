package ca.talveno.mobile.android.main.activity

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Property reference selecting the onboarding prompt's hidden flag to observe.
 */
internal object OnboardingHiddenReference {
    val instance = VMDViewModel::isHidden

}

package ca.talveno.mobile.android.main.activity

/**
 * Differs from MainActivity only by its class, so it can be declared as a separate activity.
 */
class MainActivityNoSplash : MainActivity()

package ca.talveno.mobile.android.common.view

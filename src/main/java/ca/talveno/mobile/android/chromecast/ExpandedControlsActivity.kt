package ca.talveno.mobile.android.chromecast

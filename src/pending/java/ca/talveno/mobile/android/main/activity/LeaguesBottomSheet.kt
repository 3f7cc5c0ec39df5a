package ca.talveno.mobile.android.main.activity

package ca.talveno.mobile.android.details

/** Content type used for every lazy list item: always null. */
val ContentViewDefaultType: (Any?) -> Nothing? = { null }

package com.welredor.android.common

/** A 4xx status: sending the same request again won't help. */
fun Int.isClientError(): Boolean = this in 400..499

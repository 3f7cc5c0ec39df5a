package com.welredor.android.engine

/** The query engine ran out of memory. */
class WelredorOutOfMemoryException(cause: OutOfMemoryError) : RuntimeException(cause)

package com.dralanor.trikot.kword

/** The app's shared translations. */
object KWord : DefaultI18N()

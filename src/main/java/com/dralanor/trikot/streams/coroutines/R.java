package com.dralanor.trikot.streams.coroutines;

public final class R {
}

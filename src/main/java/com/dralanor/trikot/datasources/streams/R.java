package com.dralanor.trikot.datasources.streams;

public final class R {
}

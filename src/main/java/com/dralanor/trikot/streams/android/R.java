package com.dralanor.trikot.streams.android;

public final class R {
}

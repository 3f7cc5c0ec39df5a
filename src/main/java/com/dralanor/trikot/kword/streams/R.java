package com.dralanor.trikot.kword.streams;

public final class R {
}

package com.dralanor.trikot.kword;

public final class R {
}

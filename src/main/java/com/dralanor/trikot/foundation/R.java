package com.dralanor.trikot.foundation;

public final class R {
}

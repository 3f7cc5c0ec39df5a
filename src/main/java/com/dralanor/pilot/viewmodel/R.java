package com.dralanor.pilot.viewmodel;

public final class R {
}

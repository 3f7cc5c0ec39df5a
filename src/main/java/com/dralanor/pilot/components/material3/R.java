package com.dralanor.pilot.components.material3;

public final class R {
}

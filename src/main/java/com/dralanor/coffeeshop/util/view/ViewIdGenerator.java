package com.dralanor.coffeeshop.util.view;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generate valid and consistent view IDs.
 */
public class ViewIdGenerator {
    // Next id to hand out; starts at 1.
    private static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Generate a view ID that will be unique to the process.
     * <p>
     * Ids are kept in the range 0 < id < 16777216, circling back to 1 once the maximum is passed.
     *
     * @return ID, or starting value if > 0xFFFFFF is reached.
     */
    public static int generateViewId() {
        int value;
        int newValue;

        // Compare-and-set loop so that concurrent callers never get the same id. If another thread
        // moves nextId between get and set, the loop retries.
        do {
            value = nextId.get();
            newValue = value + 1;

            // Circle back to 1 if we get > 0xFFFFFF.
            if (newValue > 0x00FFFFFF) {
                // Wraps to 1 rather than 0, so a returned id is never 0.
                newValue = 1;
            }
        } while (!nextId.compareAndSet(value, newValue));

        // Returns the value held before the increment. The first call returns 1.
        return value;
    }

    /**
     * Generate a view ID using the Android SDK's View.generateViewId().
     *
     * @return ID.
     */
    public static int supportGenerateViewId() {
        return View.generateViewId();
    }
}

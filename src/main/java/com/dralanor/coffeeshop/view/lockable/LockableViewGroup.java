package com.dralanor.coffeeshop.view.lockable;

/**
 * A view group whose touch scrolling can be locked.
 */
public interface LockableViewGroup {
    void setLocked(boolean locked);
}

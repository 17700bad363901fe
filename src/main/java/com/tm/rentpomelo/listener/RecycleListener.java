package com.tm.rentpomelo.listener;

/**
 * A click on a list item that the screen handles.
 */
public interface RecycleListener {
    /**
     * Carries no item or position, so the listener alone decides what a click does.
     */
    void onclick();
}

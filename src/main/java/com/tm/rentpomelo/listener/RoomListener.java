package com.tm.rentpomelo.listener;

/**
 * Asks the screen to enter a voice room; password is "" for a room without one.
 */
public interface RoomListener {
    /**
     * Both values go through as given, and an empty password stands for a room without one.
     */
    void jinRoom(String room_id, String password);
}

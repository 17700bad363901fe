/*
 * Serializable bean carrying an int id, an int type and an open flag, each with a getter and a
 * setter.
 */
package com.brabevia.a.library.ui.ent;

import java.io.Serializable;

public class NewGuessIngInfo implements Serializable {
    private int id;
    private int type;
    private boolean open;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

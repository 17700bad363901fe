/*
 * Serializable holder for one guess entry: its text, two boolean flags named correctOrMistake and
 * leftOrRight, and an answering flag that can be set but has no getter here.
 */
package com.brabevia.a.library.ui.ent;

import java.io.Serializable;

public class GuessInfo implements Serializable {
    private String content;
    private boolean correctOrMistake;
    private boolean leftOrRight;
    private boolean answering;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCorrectOrMistake() {
        return correctOrMistake;
    }

    public void setCorrectOrMistake(boolean correctOrMistake) {
        this.correctOrMistake = correctOrMistake;
    }

    public boolean isLeftOrRight() {
        return leftOrRight;
    }

    public void setLeftOrRight(boolean leftOrRight) {
        this.leftOrRight = leftOrRight;
    }

    public void setAnswering(boolean answering) {
        this.answering = answering;
    }
}

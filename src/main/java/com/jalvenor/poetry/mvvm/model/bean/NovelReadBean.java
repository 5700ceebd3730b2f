/*
 * Immutable holder for one piece of reader content: its text, a type code and a position, all
 * fixed by the constructor.
 */
package com.jalvenor.poetry.mvvm.model.bean;

public class NovelReadBean {
    private String content;
    private int type;
    private int position;

    public NovelReadBean(String content, int type, int position) {
        this.content = content;
        this.type = type;
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}

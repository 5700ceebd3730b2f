/*
 * One reading-history row per book, stored by NovelHistoryDtoDao in NOVEL_HISTORY_DTO. id is the
 * text primary key, which y.v0 looks up by a book's href. info holds the book and is stored as
 * text through NovelInfoConvert. position and time map to NOT NULL integer columns, so they are
 * never null and default to 0.
 */
package com.jalvenor.poetry.mvvm.model.bean.dto;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

public class NovelHistoryDto {
    private String id;
    private NovelListBean info;
    private String last;
    private int position;
    private long time;

    /**
     * readEntity needs this no-argument constructor to build an empty object before filling it.
     */
    public NovelHistoryDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NovelListBean getInfo() {
        return info;
    }

    public void setInfo(NovelListBean info) {
        this.info = info;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Read-only wrapper around a list of VideoData entries.
 */
package com.jalvenor.poetry.mvvm.model.bean;

import java.util.List;

public class VideoBean {
    private List<VideoData> data;

    public List<VideoData> getData() {
        return data;
    }
}

/*
 * Read-only holder for one video address string.
 */
package com.jalvenor.poetry.mvvm.model.bean;

public class VideoData {
    private String video;

    public String getVideo() {
        return video;
    }
}

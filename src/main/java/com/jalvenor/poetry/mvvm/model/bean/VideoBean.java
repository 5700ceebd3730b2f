package com.jalvenor.poetry.mvvm.model.bean;

import java.util.List;

public class VideoBean {
    private List<VideoData> data;

    public List<VideoData> getData() {
        return data;
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }
}

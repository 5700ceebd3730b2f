/*
 * Plain mutable holder for a title and a list of image URL strings; the getter returns the stored
 * list itself.
 */
package com.jalvenor.poetry.mvvm.model.bean;

import java.util.List;

public class ImageDetailsBean {
    private String title;
    private List<String> imgUrls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}

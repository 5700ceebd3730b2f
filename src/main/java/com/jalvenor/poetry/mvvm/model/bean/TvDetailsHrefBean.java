/*
 * Read-only holder for one entry's title, with no setter.
 */
package com.jalvenor.poetry.mvvm.model.bean;

public class TvDetailsHrefBean {
    private String title;

    public String getTitle() {
        return title;
    }
}

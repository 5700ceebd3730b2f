/*
 * Read-only holder for a title and a list of TvDetailsHrefBean entries, with no setters.
 */
package com.jalvenor.poetry.mvvm.model.bean;

import java.util.List;

public class TvDetailsBean {
    private String title;
    private List<TvDetailsHrefBean> hrefs;

    public String getTitle() {
        return title;
    }

    public List<TvDetailsHrefBean> getHrefs() {
        return hrefs;
    }
}

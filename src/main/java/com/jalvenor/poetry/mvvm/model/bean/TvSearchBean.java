/*
 * Read-only holder for a search result's source, title, type, actor, direct and desc strings, with
 * getters only and no setters.
 */
package com.jalvenor.poetry.mvvm.model.bean;

public class TvSearchBean {
    private String src;
    private String title;
    private String type;
    private String actor;
    private String direct;
    private String desc;

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getActor() {
        return actor;
    }

    public String getDirect() {
        return direct;
    }

    public String getDesc() {
        return desc;
    }
}

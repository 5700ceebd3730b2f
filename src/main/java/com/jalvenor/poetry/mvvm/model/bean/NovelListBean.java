/*
 * Plain mutable holder for one book: cover source, title, author, introduction, href and last
 * chapter. y.f_4 holds the book the details and reader screens show. Reading history stores the
 * whole object in the INFO column, converted to and from text by NovelInfoConvert.
 */
package com.jalvenor.poetry.mvvm.model.bean;

public class NovelListBean {
    private String src;
    private String title;
    private String author;
    private String introduction;
    private String href;
    private NovelDetailsBean lastChapter;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setLastChapter(NovelDetailsBean lastChapter) {
        this.lastChapter = lastChapter;
    }
}

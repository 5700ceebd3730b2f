/*
 * Plain JUnit test of the two database converters: a book with a nested last chapter and a
 * one-item chapter list both survive a round trip, and null maps to null both ways. Books are
 * compared by their Gson output, so every serialized field, the nested chapter included, is
 * checked without relying on the bean's equals.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.convert.NovelChapterListConvert;
import com.jalvenor.poetry.mvvm.model.bean.dto.convert.NovelInfoConvert;
import com.tool.kit.util.JsonUtil;

import java.util.List;

import org.junit.Test;

/** Stored conversions. */
public class ConvertJobTest {

    @Test
    public void beanAndChapterListRoundTripAndNullStaysNull() {
        NovelDetailsBean chapter = new NovelDetailsBean();
        chapter.setTitle("第一章");
        chapter.setHref("/book_1/1.html");
        NovelListBean book = new NovelListBean();
        book.setTitle("山海");
        book.setLastChapter(chapter);

        NovelInfoConvert info = new NovelInfoConvert();
        NovelListBean back = info.convertToEntityProperty(info.convertToDatabaseValue(book));
        assertEquals("山海", back.getTitle());
        assertEquals(JsonUtil.toJson(book), JsonUtil.toJson(back));
        // A null bean stays null through storage, and a null stored value reads back as null.
        assertNull(info.convertToEntityProperty(info.convertToDatabaseValue(null)));
        assertNull(info.convertToEntityProperty(null));

        NovelChapterListConvert chapters = new NovelChapterListConvert();
        List<NovelDetailsBean> list = chapters.convertToEntityProperty(chapters.convertToDatabaseValue(List.of(chapter)));
        assertEquals("第一章", list.get(0).getTitle());
        assertNull(chapters.convertToEntityProperty(chapters.convertToDatabaseValue(null)));
        assertNull(chapters.convertToEntityProperty(null));
    }
}

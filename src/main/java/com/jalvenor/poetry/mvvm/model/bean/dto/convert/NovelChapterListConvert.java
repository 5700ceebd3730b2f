/*
 * Turns a chapter list into a JSON string for storage and back again; both directions go through
 * JsonUtil, so the stored text is whatever its Gson writes and reads.
 */
package com.jalvenor.poetry.mvvm.model.bean.dto.convert;

import com.tool.kit.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;

import java.util.List;

//持久化保存时需要序列化和反序列化
public class NovelChapterListConvert {

    //持久化时序列化，将章节列表转换为 JSON 字符串保存在表中
    public String convertToDatabaseValue(List<NovelDetailsBean> noveList) {
        return JsonUtil.toJson(noveList);
    }

    //读取时将数据库中保存的 JSON 字符串反序列化为章节列表
    public List<NovelDetailsBean> convertToEntityProperty(String novelListString) {
        // The anonymous TypeToken subclass keeps the generic element type, so list items come back
        // as NovelDetailsBean objects rather than plain maps.
        TypeToken<List<NovelDetailsBean>> typeToken = new TypeToken<List<NovelDetailsBean>>() {};
        // Gson returns null here for a null or empty string, so callers get null, not an empty
        // list.
        List<NovelDetailsBean> novelList = JsonUtil.gson.fromJson(novelListString,typeToken.getType());
        return novelList;
    }
}

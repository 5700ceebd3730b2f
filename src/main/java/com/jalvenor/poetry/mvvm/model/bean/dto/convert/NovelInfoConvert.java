/*
 * Stores one NovelListBean as a JSON string through JsonUtil and parses it back with the same
 * shared Gson instance.
 */
package com.jalvenor.poetry.mvvm.model.bean.dto.convert;

import com.tool.kit.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

//持久化保存时需要序列化和反序列化
public class NovelInfoConvert {

    //持久化时序列化，将小说信息转换为 JSON 字符串保存在表中
    public String convertToDatabaseValue(NovelListBean novelListBean) {
        return JsonUtil.toJson(novelListBean);
    }

    //读取时将数据库中保存的 JSON 字符串反序列化为小说信息
    public NovelListBean convertToEntityProperty(String value) {
        TypeToken<NovelListBean> typeToken = new TypeToken<NovelListBean>() {};
        // A null or empty stored value yields null rather than an empty bean.
        return JsonUtil.gson.fromJson(value,typeToken.getType());
    }
}

/*
 * Carries the generic type List<NovelReadBean> so Gson can parse a JSON array into that list.
 */
package app.ad;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.mvvm.model.bean.NovelReadBean;

import java.util.List;

public final class NovelReadListType extends TypeToken<List<NovelReadBean>> {}

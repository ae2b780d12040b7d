/*
 * Persists the list of search suggestion items as one Gson JSON string, stored under a fixed key
 * in a named preference file. Each call builds its own PreferenceHelper, so load, save and clear
 * share state only through that file.
 */
package com.lorravo.yuki.map.search;

import android.text.TextUtils;

import com.ethanhua.androidbase.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.model.SearchSugItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {
    //持久化 搜索记录
    public static List<SearchSugItem> loadSearchHistory() {
        String key = "poi_keywords";
        PreferenceHelper sp = new PreferenceHelper(YukiApplicationLike.getInstance().getApplication(),
                "poi_history_searchItems");
        String spData = sp.getString(key);
        if (TextUtils.isEmpty(spData)) {
            // A missing or empty stored string yields null rather than an empty list, so callers
            // must check for null.
            return null;
        }
        // The TypeToken keeps the generic element type, so Gson builds SearchSugItem objects.
        Type type = new TypeToken<ArrayList<SearchSugItem>>() {
        }.getType();
        Gson gson = new Gson();

        return gson.fromJson(spData, type);
    }

    public static void saveSearchHistory(List<SearchSugItem> searchItems) {
        // Null or empty lists are ignored, so saving an empty list leaves the earlier history in
        // place; clearSearchHistory empties it.
        if (searchItems != null && !searchItems.isEmpty()) {
            String key = "poi_keywords";
            PreferenceHelper sp = new PreferenceHelper(YukiApplicationLike.getInstance().getApplication(),
                    "poi_history_searchItems");
            Gson gson = new Gson();
            String spData = gson.toJson(searchItems);
            sp.putString(key, spData);
        }
    }
    public static void clearSearchHistory(){
        PreferenceHelper sp = new PreferenceHelper(YukiApplicationLike.getInstance().getApplication(),
                "poi_history_searchItems");
        sp.clear();
    }
}

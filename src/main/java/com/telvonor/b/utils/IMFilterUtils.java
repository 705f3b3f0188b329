/*
 * Downloads the filter word lists from the server asynchronously and stores them in local
 * preferences. A successful reply sets a marker flag. It then saves the JSON of entries with
 * handle type 3 or 4 under a key for each type. Entries of other types are skipped.
 */
package com.telvonor.b.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.base.data.FilterList;

import java.util.List;

public class IMFilterUtils {
    private static IMFilterUtils instance;
    private Context context;

    public static IMFilterUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (IMFilterUtils.class) {
                instance = new IMFilterUtils(context);
            }
        }
        return instance;
    }


    private IMFilterUtils(Context context) {
        this.context = context;
    }

    /**
     * 获取各类过滤词
     */
    public void getFilter() {
        ApiUtil.getAllFilter().enqueue(new BSaveCallBack<BaseBean<List<FilterList>>>() {

            @Override
            public void onSuccessful(BaseBean<List<FilterList>> result) {
                // The marker is written before the entries are read, so it is set even when the
                // list is empty.
                InfoSaveUtil.saveStr(context, "1", "filter_words_b");
                for (int i = 0; i < result.getresult().size(); i++) {
                    FilterList rl = result.getresult().get(i);
                    // When several entries share a type, each save overwrites the previous one, so
                    // the last entry wins.
                    switch (rl.getHandleType()) {
                        case 3:
                            InfoSaveUtil.saveStr(context, new Gson().toJson(rl), "filter_words_3");
                            break;
                        case 4:
                            InfoSaveUtil.saveStr(context, new Gson().toJson(rl), "filter_words_4");
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }
}

/*
 * Keeps a process-wide dictionary of option lists and turns parts of it into lists for pickers.
 * The first getInstance builds the object. It parses the JSON cached under "dic_info", or, when
 * nothing is cached, downloads the data on a background thread and caches it. Until that download
 * finishes, every getter returns an empty list. A failed download drops the instance, so the next
 * getInstance tries again.
 */
package com.telvonor.b.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.DicBean.DictionaryVosBean;
import com.telvonor.b.bean.DicBean.DictionaryVosBean.EmploymentDeductBean.SonsBeanXXX.DeductAmountBean;
import com.telvonor.b.bean.DicItem;
import com.telvonor.b.http.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DicUtil {
    private static DicUtil instance;
    private Context context;
    /**
     * Written by the download thread and read by callers on other threads, hence volatile; it
     * stays null until data is parsed or downloaded.
     */
    private volatile DictionaryVosBean dictionary;

    public static DicUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (DicUtil.class) {
                instance = new DicUtil(context);
            }
        }
        return instance;
    }

    public DicUtil(Context context) {
        // Only the application context is kept, so the singleton does not retain the activity that
        // was passed in.
        this.context = context.getApplicationContext();
        String dic = InfoSaveUtil.getStr(this.context, "dic_info");
        // A cached copy is parsed synchronously and never refreshed here; the network is used only
        // when nothing is cached.
        if (TextUtils.isEmpty(dic)) {
            getDicInfo(this.context);
        } else {
            Gson gson = new Gson();
            DicBean dicInfos = gson.fromJson(dic, DicBean.class);
            dictionary = dicInfos.getDictionaryVos();
        }
    }

    private void getDicInfo(final Context context) {
        new Thread(() -> {
            try {
                Response<BaseBean<DicBean>> bean = ApiUtil.getAllDic(0).execute();
                BaseBean<DicBean> baseBean = bean.body();
                InfoSaveUtil.saveStr(context, new Gson().toJson(baseBean.getresult()), "dic_info");
                // The result is cached before it is published to the field, so a failure while
                // saving leaves dictionary null.
                dictionary = baseBean.getresult().getDictionaryVos();
            } catch (Exception e) {
                e.printStackTrace();
                // Dropping the instance lets the next getInstance construct a new one; the cache
                // is still empty at that point, so it downloads again.
                instance = null;
            }
        }).start();
    }

    /**
     * 获取薪资范围
     *
     * @return
     */
    public List<DicItem> getSalaryRangList() {
        List<DicItem> list = new ArrayList<>();
        // Reads the volatile field once, so the null check and the loop use the same snapshot.
        DictionaryVosBean dic = dictionary;
        if (dic == null) {
            return list;
        }
        List<DictionaryVosBean.SalaryRangeBean> sl = dic.getSalaryRange();
        for (int i = 0; i < sl.size(); i++) {
            DictionaryVosBean.SalaryRangeBean ds = sl.get(i);
            list.add(new DicItem(ds.getId(), ds.getDicValue()));
        }
        return list;
    }

    /**
     * @param key 就业类型  需要的工资计算规则
     * @return
     */
    public List<DicItem> getPayRule(int key) {
        // key is a list index into the employment deduct entries, not a lookup key. A missing
        // dictionary, an out-of-range key or a null inner list gives an empty result through the
        // catches below.
        List<DicItem> list = new ArrayList<>();
        List ld = new ArrayList();
        try {
            ld.addAll(dictionary.getEmploymentDeduct().get(key).getSons().getDeductAmount());
            for (int i = 0; i < ld.size(); i++) {
                list.add(new DicItem(((DeductAmountBean) ld.get(i)).getDicKey(), ((DeductAmountBean) ld.get(i)).getDicValue()));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns whatever the dictionary holds; the catch maps a null dictionary to a new empty list,
     * and the two getters below follow the same pattern.
     */
    public List<DictionaryVosBean.JobIntentionBean> getJobList() {
        try {
            return dictionary.getJobIntention();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<DictionaryVosBean.SkillsLabelBean> getSkillsLabel() {
        try {
            return dictionary.getSkillsLabel();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    public List<DictionaryVosBean.ExpectStyleBean> getExpectStyleList() {
        try {
            return dictionary.getExpectStyle();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}

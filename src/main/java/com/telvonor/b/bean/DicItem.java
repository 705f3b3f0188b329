package com.telvonor.b.bean;

import com.telvonor.b.ui.activity.order.bean.Dic;

/**
 * 本地拼出的字典项，结构同接口返回的 Dic
 */
public class DicItem extends Dic {

    public DicItem(int dicKey, String dicValue) {
        super(dicKey, dicValue);
    }

    public DicItem(String dicKey, String dicValue) {
        super(Integer.parseInt(dicKey), dicValue);
    }
}

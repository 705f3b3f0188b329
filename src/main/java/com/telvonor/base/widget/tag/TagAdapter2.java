package com.telvonor.base.widget.tag;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * TagFlowToastLayout 的适配器
 */
public abstract class TagAdapter2<T> extends TagAdapter<T> {

    public TagAdapter2(List<T> datas) {
        super(datas);
    }
}

package com.telvonor.b.im.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

import java.util.function.IntConsumer;

/**
 * 标题栏加一列文字的页面（黑名单、聊天记录、文件浏览、消息回执共用）
 */
public abstract class ImListActivity extends BActivity {
    protected ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    /**
     * 设置标题和列表，点击第 position 项时交给 onItem
     */
    protected void initList(CharSequence title, IntConsumer onItem) {
        setTitle(title);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItem.accept(position));
    }
}

package com.telvonor.base.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 标签流式布局：超过最多可选数量（max_select）时提示
 */
public class TagFlowToastLayout extends TagFlowLayout {

    public TagFlowToastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMaxSelected(int maxSelect) {
        Toast.makeText(getContext(), "最多选择" + maxSelect + "项", Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for com.zhy:flowlayout-lib (not served): only the members the app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Tags from a TagAdapter, selectable by click. app:max_select: -1 (default) any number, 0 none,
 * 1 one (a click on another tag moves the selection), n: at most n (further clicks are refused).
 */
public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        maxSelect = a.getInt(0, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        onChanged();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** The selected positions, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    /** Clears the selection and lays the tags out anew from the adapter. */
    public void onChanged() {
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getView(adapter, i);
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.setLayoutParams(tag.getLayoutParams() != null
                    ? generateLayoutParams(tag.getLayoutParams()) : generateDefaultLayoutParams());
            tag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            addView(tagView);
            if (adapter.preChecked.contains(i)) setChecked(i, tagView, true);
            final int position = i;
            tagView.setOnClickListener(v -> {
                select(tagView, position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
            });
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void select(TagView tagView, int position) {
        if (tagView.isChecked()) {
            setChecked(position, tagView, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            setChecked(old, (TagView) getChildAt(old), false);
            setChecked(position, tagView, true);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            onMaxSelected(maxSelect);
        } else if (maxSelect != 0) {
            setChecked(position, tagView, true);
        }
    }

    /** A click would select more than max_select tags, so it was refused. */
    protected void onMaxSelected(int maxSelect) {
    }

    private void setChecked(int position, TagView tagView, boolean checked) {
        tagView.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, tagView.getTagView());
        } else {
            selected.remove(position);
            adapter.unSelected(position, tagView.getTagView());
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}

/*
 * Holds one expandable group row for a tree list: a drawable, a title, a value and the ChildInfo
 * entries shown beneath it.
 */
package com.telvonor.b.ui.activity.attendance.bean;

import android.graphics.drawable.Drawable;

import com.baozi.treerecyclerview.annotation.TreeDataType;
import com.telvonor.b.ui.activity.attendance.bean.tree.SecondaryItem;

import java.util.List;

/**
 * Names SecondaryItem as the item class that the treerecyclerview library pairs with this data
 * type.
 */
@TreeDataType(iClass = SecondaryItem.class)
public class ExpandList {
    /**
     * Despite the name, this holds a Drawable and not a resource id.
     */
    private Drawable colorId;
    private String title1;
    private String value1;
    private List<ChildInfo> list;


    /**
     * The list is stored as given and is not copied, so later changes to the caller's list show up
     * here; null is accepted.
     */
    public ExpandList(Drawable colorId, String title1, String value1,  List<ChildInfo> list) {
        this.colorId = colorId;
        this.title1 = title1;
        this.value1 = value1;
        this.list = list;
    }

    public Drawable getColorId() {
        return colorId;
    }

    public void setColorId(Drawable colorId) {
        this.colorId = colorId;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public List<ChildInfo> getList() {
        return list;
    }

    public void setList(List<ChildInfo> list) {
        this.list = list;
    }
}

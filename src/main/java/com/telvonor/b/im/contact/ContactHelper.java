package com.telvonor.b.im.contact;

/**
 * 通讯录定制
 */
public class ContactHelper {

    public static void init() {
        // 通讯录由 ContactActivity 展示（点击进入 OtherInfoActivity），UIKit 的通讯录无需定制
    }
}

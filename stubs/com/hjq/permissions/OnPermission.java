// Stand-in for com.hjq:xxpermissions (not served): only the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** 有权限被授予时回调，isAll 表示是否全部授予 */
    void hasPermission(List<String> granted, boolean isAll);

    /** 有权限被拒绝时回调，quick 表示是否被永久拒绝 */
    void noPermission(List<String> denied, boolean quick);
}

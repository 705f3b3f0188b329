// Stand-in for com.contrarywind:wheelview (Android-PickerView, not served): only the members the app and the picker stand-in use.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

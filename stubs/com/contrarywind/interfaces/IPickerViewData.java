// Stand-in for com.contrarywind:wheelview (Android-PickerView, not served): only the members the app and the picker stand-in use.
package com.contrarywind.interfaces;

/** An item that names itself on a wheel; other items show their toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}

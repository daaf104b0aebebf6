// Stand-in for Android-PickerView's wheel library (com.contrarywind.interfaces.IPickerViewData):
// an item that tells the picker which text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

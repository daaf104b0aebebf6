// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): the date/time picker.
// The app only names the type (an unused field), so the stand-in has no members.
package com.bigkoo.pickerview.view;

public class TimePickerView {
}

// Stand-in for androidx.databinding:databinding-adapters (not served here): android:value of a NumberPicker.
package androidx.databinding.adapters;

import android.widget.NumberPicker;

public class NumberPickerBindingAdapter {
    public static void setValue(NumberPicker view, int value) {
        if (view.getValue() != value) {
            view.setValue(value);
        }
    }
}

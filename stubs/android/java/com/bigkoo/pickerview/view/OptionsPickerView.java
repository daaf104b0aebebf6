// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): up to three linked
// wheels (android.widget.NumberPicker) in a panel at the bottom of the Activity's window, with
// cancel, title and submit on a light grey bar with a line in the divider colour under it. Submit
// calls OnOptionsSelectListener with the picked indexes and closes the panel; cancel or a tap
// outside closes it. Items implementing IPickerViewData show
// getPickerViewText(), others toString(). Views carry the ids btnCancel, tvTitle, btnSubmit,
// options1..options3 (declared in stubs/android/res).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final FrameLayout root;
    /**
     * The wheels are the platform's NumberPicker; the library draws its own WheelView, which
     * offers settings such as labels and line spacing that these wheels lack.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("btnCancel", "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button("tvTitle", titleText, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("btnSubmit", "确定", pad);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setId(idNamed("options" + (i + 1)));
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> fillLinked());
        wheels[1].setOnValueChangedListener((p, o, n) -> fillLinked());
        panel.addView(row);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String idName, String text, int pad) {
        TextView view = new TextView(context);
        view.setId(idNamed(idName));
        view.setText(text);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int idNamed(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items, true);
        fillLinked();
    }

    private void fillLinked() {
        int o1 = wheels[0].getValue();
        fill(wheels[1], options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1),
                options2Items != null);
        int o2 = wheels[1].getValue();
        fill(wheels[2], options3Items == null || o1 >= options3Items.size() || o2 >= options3Items.get(o1).size()
                ? null : options3Items.get(o1).get(o2), options3Items != null);
    }

    private void fill(NumberPicker wheel, List<T> items, boolean used) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(used ? View.INVISIBLE : View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    private void submit(View v) {
        fillLinked();
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
        dismiss();
    }

    /**
     * Attaches the panel at once with no slide-in animation; the library animates the panel up
     * from the bottom.
     */
    public void show() {
        if (root.getParent() != null) {
            return;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(root,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the panel at once with no slide-out animation; the library's dismiss animates the
     * panel out before removing it.
     */
    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}

// Small working replacement for com.flask.colorpicker.ColorPickerView (not served by any registry).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {

    /**
     * The library also offers a circle wheel type.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private static final float[][] SATURATION_VALUE = {{1f, 1f}, {0.5f, 1f}, {1f, 0.6f}, {0f, -1f}};

    private int selectedColor;
    private OnColorSelectedListener listener;
    private EditText colorEdit;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * The library draws a colour wheel whose dot count follows the density; this stub instead adds
     * four rows of density swatches on each call, with hues stepped by 360/density.
     */
    public void setDensity(int density) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (float[] sv : SATURATION_VALUE) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < density; i++) {
                float value = sv[1] < 0 ? 1f - (float) i / (density - 1) : sv[1];
                final int color = Color.HSVToColor(new float[]{360f * i / density, sv[0], value});
                View swatch = new View(getContext());
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(v -> {
                    if (colorEdit != null) colorEdit.setText(hex(color));
                    else pick(color);
                });
                row.addView(swatch, new LayoutParams(0, size, 1));
            }
            addView(row);
        }
    }

    public void showColorEdit(int textColor) {
        colorEdit = new EditText(getContext());
        colorEdit.setSingleLine();
        colorEdit.setTextColor(textColor);
        colorEdit.setText(hex(selectedColor));
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    pick(Color.parseColor(s.toString()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
        addView(colorEdit);
    }

    private void pick(int color) {
        selectedColor = color;
        listener.onColorSelected(color);
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}

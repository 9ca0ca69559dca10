// Small working replacement for com.flask.colorpicker.builder.ColorPickerClickListener (not served by any registry).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

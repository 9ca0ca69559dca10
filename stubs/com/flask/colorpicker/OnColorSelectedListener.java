// Small working replacement for com.flask.colorpicker.OnColorSelectedListener (not served by any registry).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

package com.flask.colorpicker;

/** Part of a small replacement for a colour-picker library that the registries do not serve. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

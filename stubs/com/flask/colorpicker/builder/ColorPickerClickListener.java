package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Part of a small replacement for a colour-picker library that the registries do not serve. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialogInterface, int lastSelectedColor, Integer[] allColors);
}

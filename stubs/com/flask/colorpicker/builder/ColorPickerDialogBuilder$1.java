package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Part of a small replacement for a colour-picker library that the registries do not serve: the
 * OK button's listener, which hands the picked colour to the ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder$1 implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder dialogBuilder;
    public final ColorPickerClickListener clickListener;

    public ColorPickerDialogBuilder$1(ColorPickerDialogBuilder dialogBuilder, ColorPickerClickListener clickListener) {
        this.dialogBuilder = dialogBuilder;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = this.dialogBuilder.colorPickerView.getSelectedColor();
        this.clickListener.onClick(dialog, color, new Integer[]{color});
    }
}

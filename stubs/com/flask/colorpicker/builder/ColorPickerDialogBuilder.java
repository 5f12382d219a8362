package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Part of a small replacement for a colour-picker library that the registries do not serve: an
 * AlertDialog holding the colour wheel and, where asked for, a field with the picked colour's hex.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;
    private final LinearLayout layout;
    private TextView colorHex;

    public ColorPickerDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.layout.addView(this.colorPickerView);
        this.builder.setView(this.layout);
    }

    /** The colour that the wheel starts on. */
    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.colorPickerView.setSelectedColor(initialColor);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.colorPickerView.setWheelType(wheelType);
        return this;
    }

    /** The number of rings of the wheel. */
    public ColorPickerDialogBuilder density(int density) {
        this.colorPickerView.setDensity(density);
        return this;
    }

    /** Told of each colour that the wheel picks. */
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorPickerView.addOnColorSelectedListener(listener);
        return this;
    }

    /** Shows a field with the picked colour's hex. */
    public ColorPickerDialogBuilder showColorEdit(boolean showColorHex) {
        if (showColorHex && this.colorHex == null) {
            this.colorHex = new TextView(this.layout.getContext());
            this.colorHex.setGravity(android.view.Gravity.CENTER);
            this.layout.addView(this.colorHex);
            showHex(this.colorPickerView.getSelectedColor());
            this.colorPickerView.addOnColorSelectedListener(this::showHex);
        }
        return this;
    }

    /** The text colour of the hex field. */
    public ColorPickerDialogBuilder setColorEditTextColor(int textColor) {
        if (this.colorHex != null) {
            this.colorHex.setTextColor(textColor);
        }
        return this;
    }

    /** The OK button, which hands the picked colour to the listener. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        // allColors here holds only the picked colour, unlike the library, which passes the
        // colours of all its selection slots.
        this.builder.setPositiveButton(text, (dialog, which) -> {
            int color = this.colorPickerView.getSelectedColor();
            listener.onClick(dialog, color, new Integer[]{color});
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.builder.setNegativeButton(text, listener);
        return this;
    }

    private void showHex(int color) {
        this.colorHex.setText(String.format("#%08X", color));
    }

    public AlertDialog build() {
        return this.builder.create();
    }
}

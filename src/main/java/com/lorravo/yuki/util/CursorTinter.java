/*
 * Recolors an EditText's text cursor by reaching into private TextView and editor fields with
 * reflection. It reads the cursor drawable resource id, loads two copies of that drawable, tints
 * them and stores them as the editor's cursor drawables. Any failure, such as a field absent on
 * the running platform, is swallowed and the cursor stays as it was.
 */
package com.lorravo.yuki.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class CursorTinter {
    public static void tintCursor(EditText editText, int tintColor) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(editText);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);

            // Get the drawables and set a color filter
            Drawable[] drawables = {ContextCompat.getDrawable(editText.getContext(), drawableResId),
                    ContextCompat.getDrawable(editText.getContext(), drawableResId)};
            // SRC_IN keeps each drawable's shape, its alpha, and fills it with tintColor.
            drawables[0].setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }
}

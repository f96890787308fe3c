/*
 * Builds the dialogs' content in code. column makes the padded white message block, and button
 * appends each action below it.
 */
package com.mc.cpyr.mrhtq.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.anko.AnkoKt;

/** The home dialogs' plain content: a white column with a message and buttons. */
public final class DialogViews {
    private DialogViews() {
    }

    public static LinearLayout column(Context context, String message) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        // Converts 20 dp to pixels for the screen. At density 2 that is 40 px on each side.
        int pad = AnkoKt.dip(context, 20);
        column.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.BLACK);
        text.setTextSize(16f);
        column.addView(text);
        // Callers add buttons to the returned column with button.
        return column;
    }

    /**
     * Buttons go after the existing children, so they stack under the message in the order they
     * are added.
     */
    public static void button(LinearLayout column, String label, View.OnClickListener listener) {
        Button button = new Button(column.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        column.addView(button);
    }
}

/*
 * Builds a white, title-less dialog in code from values collected by the Builder: an optional bold
 * title, an optional message and a row of up to two equal-width buttons. The setters only store
 * values, and nothing is created until create, which builds a fresh CustomDialog on each call.
 * Button taps never dismiss on their own, so a listener that wants the dialog closed must call
 * dismiss on the dialog it receives.
 */
package com.pj.myregistermain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Question dialog: a title, a message and up to two buttons. A button calls its listener with
 * this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; the listener decides whether to dismiss.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and new views from the current builder state, so later
         * setter calls affect only dialogs created afterwards.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after content has been added.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // There is no bottom padding here because every text and button view carries its own
            // bottom padding.
            root.setPadding(padding, padding, padding, 0);
            // A null title or message is left out entirely rather than shown as an empty line.
            if (title != null) {
                TextView titleView = text(title, padding);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(titleView);
            }
            if (message != null) {
                root.addView(text(message, padding));
            }
            LinearLayout buttons = new LinearLayout(context);
            // Negative is added first so it sits on the left. Width 0 with weight 1 splits the row
            // evenly: two buttons get half each, a single button takes the whole width, and with
            // neither text set the row stays empty.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, padding),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, padding),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(String s, int padding) {
            TextView view = new TextView(context);
            view.setText(s);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, padding);
            return view;
        }

        private TextView button(final CustomDialog dialog, String s, final DialogInterface.OnClickListener listener,
                                final int which, int padding) {
            TextView view = text(s, padding);
            // Replaces the text padding with half the padding above and the full padding below. At
            // density 3.0, where padding is 48, that is 24 px above and 48 px below.
            view.setPadding(0, padding / 2, 0, padding);
            view.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? Color.parseColor("#45c768") : Color.DKGRAY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button shown with a null listener does nothing when tapped, and the dialog
                    // stays open.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return view;
        }
    }
}

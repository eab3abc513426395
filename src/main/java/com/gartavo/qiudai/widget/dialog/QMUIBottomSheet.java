/*
 * A builder collects rows, and build turns them into a dialog holding a white vertical list of
 * centred TextViews. The dialog sits full width at the bottom on a transparent window. A tap calls
 * the builder's listener with the sheet, the row view, the row's position and the row's text; the
 * sheet stays open unless the listener dismisses it.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices across the bottom of the screen (the app's copy of QMUI's bottom sheet, with
 * its own item styles): a tap on a row tells the listener the row's position and its text (tag).
 */
public class QMUIBottomSheet extends Dialog {

    /**
     * Uses the default dialog theme; build sets the window options.
     */
    public QMUIBottomSheet(Context context) {
        super(context);
    }

    public static class BottomListSheetBuilder {
        private final Context context;
        /**
         * Rows appear in the order they were added, and that order is their position.
         */
        private final List<BottomSheetListItemData> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder addItem(BottomSheetListItemData item) {
            items.add(item);
            return this;
        }

        public BottomListSheetBuilder addItem(String text) {
            // A default row uses colour #333333, 16 sp text and the normal typeface.
            return addItem(new BottomSheetListItemData(text, Color.parseColor("#333333"), 16, null));
        }

        /** A row that is the current choice shows in bold. */
        public BottomListSheetBuilder addItem(String text, boolean selected) {
            return addItem(new BottomSheetListItemData(text, Color.parseColor("#333333"), 16,
                    selected ? Typeface.defaultFromStyle(Typeface.BOLD) : null));
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new sheet with new rows, so building twice gives two separate
         * dialogs.
         */
        public QMUIBottomSheet build() {
            QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            // Android requires window features to be requested before the content view is set.
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                BottomSheetListItemData item = items.get(i);
                TextView row = new TextView(context);
                row.setText(item.text);
                row.setTextColor(item.textColor);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                if (item.typeface != null) {
                    row.setTypeface(item.typeface);
                }
                row.setGravity(Gravity.CENTER);
                // The 36 is in pixels, so the row height changes with screen density.
                row.setPadding(0, 36, 0, 36);
                // The loop index is copied into a local so the click lambda can capture it.
                int position = i;
                row.setOnClickListener(v -> {
                    // The listener is read when the tap happens, so setting one on the builder
                    // after build still takes effect.
                    if (listener != null) {
                        listener.onClick(sheet, v, position, item.text);
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            sheet.setContentView(list);
            Window window = sheet.getWindow();
            if (window != null) {
                // Transparent, so that only the white list shows, across the full width and at the
                // bottom of the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, android.view.View itemView, int position, String tag);
        }

        /** A row: its text (also its tag), colour, size in sp and typeface (null: normal). */
        public static class BottomSheetListItemData {
            /**
             * These fields are package-private and read directly by build.
             */
            final String text;
            final int textColor;
            final int textSize;
            final Typeface typeface;

            public BottomSheetListItemData(String text, int textColor, int textSize, Typeface typeface) {
                this.text = text;
                this.textColor = textColor;
                this.textSize = textSize;
                this.typeface = typeface;
            }
        }
    }
}

/*
 * The Builder collects titles, colours, the outside-touch rule and the listener, and show()
 * creates the fragment and hands it the Builder through a field rather than through arguments.
 * onCreateDialog builds a vertical column of plain buttons plus a cancel button in code, pinned to
 * the bottom at full width. The cancelled flag links the two ways of closing: a tap on a titled
 * button clears it before dismissing, so onDismiss can tell the listener whether the sheet closed
 * by a choice or by cancel, back or an outside touch.
 */
package com.netease.nim.uikit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.netease.nim.uikit.mode.ActionSheetColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sheet of buttons across the bottom of the screen with a cancel button under them. A tap on a
 * button tells the listener its index and closes the sheet.
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles;
        /**
         * Grows with each call to setOtherButtonTextColor instead of being replaced.
         */
        private final List<ActionSheetColor> colors = new ArrayList<>();
        /**
         * false unless set, so by default a touch outside leaves the sheet open.
         */
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        /** Draws the buttons whose titles are given in their colours. */
        public Builder setOtherButtonTextColor(ActionSheetColor... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            // The Builder travels in a field, not in the fragment's arguments, so a fragment the
            // system recreates has none.
            sheet.builder = this;
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }

    private Builder builder;
    /**
     * Stays true until a titled button is tapped; the cancel button, back and an outside touch all
     * leave it true.
     */
    private boolean cancelled = true;

    public String[] getOtherButtonTitles() {
        // Hands back the Builder's own array, not a copy, and null when there is no Builder.
        return builder == null ? null : builder.otherButtonTitles;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        if (builder == null) { // made again by the system after the app went away: nothing to show
            dismissAllowingStateLoss();
            return dialog;
        }
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // With no titles, the sheet holds just the cancel button.
        String[] titles = builder.otherButtonTitles == null ? new String[0] : builder.otherButtonTitles;
        for (int i = 0; i < titles.length; i++) {
            Button button = button(titles[i]);
            // Every colour entry is checked, so with two entries for one title the later one wins.
            // A title with no entry keeps the default text colour.
            for (ActionSheetColor color : builder.colors) {
                if (titles[i] != null && titles[i].equals(color.getTitle())) {
                    button.setTextColor(color.getColor());
                }
            }
            final int index = i;
            button.setOnClickListener(v -> {
                // Cleared before dismiss() because onDismiss reads it and reports isCancel as
                // false for this tap.
                cancelled = false;
                dismiss();
                if (builder.listener != null) {
                    // index is the position in the titles array, counting from 0.
                    builder.listener.onOtherButtonClick(this, index);
                }
            });
            sheet.addView(button);
        }
        // A null cancel title gives a blank cancel button, and it dismisses with cancelled still
        // true.
        Button cancel = button(builder.cancelButtonTitle);
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);
        // Dialog requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(builder.cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private Button button(String title) {
        Button button = new Button(requireContext());
        button.setText(title);
        button.setAllCaps(false);
        return button;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A recreated sheet with no Builder reports nothing to any listener.
        if (builder != null && builder.listener != null) {
            builder.listener.onDismiss(this, cancelled);
        }
    }
}

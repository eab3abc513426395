/*
 * A short-lived screen that takes its setup from static fields. startActivityForResult stores the
 * config and proxy, then onCreate builds the title, the danmaku style row, the magic-emoji row and
 * the switch from them. Sends reach the proxy directly, before the room receives the result. Every
 * way out goes through finishWith, which always returns the text to keep and the next mode.
 */
package com.gartavo.qiudai.avchart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.DanmuLevelAdapter;
import com.gartavo.qiudai.avchart.input.InputConfig;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.mode.DanMuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's text input, opened over the room: chat text, a danmaku with its style, a laba, or a
 * magic emoji. What is sent goes to the room through the proxy; the text left unsent goes back
 * to the room's input field (result EXTRA_TEXT, request code 20), and EXTRA_MODE names the input
 * the room opens next (4 the danmaku's, 3 the plain one's, 0 none).
 */
public class InputActivity extends AppCompatActivity {
    /**
     * The room matches its result by this code.
     */
    static final int REQUEST_CODE = 20;
    private static InputConfig inputConfig;
    /**
     * Set by startActivityForResult before launch and read in onCreate; shared by every instance
     * and kept after it closes. A null proxy makes send and magic taps just close the screen.
     */
    private static InputActivityProxy inputProxy;

    private EditText editText;
    /**
     * The style sent with the text. It stays null when no selector is shown, so the room gets a
     * plain message.
     */
    private DanMuBean danmuStyle;

    public interface InputActivityProxy {
        void onSendMessage(String text, DanMuBean style);

        void onMagicClick(String title, String url);
    }

    public static void startActivityForResult(Activity activity, String text, InputConfig config, InputActivityProxy proxy) {
        inputConfig = config;
        inputProxy = proxy;
        // The config and proxy are stored first, since onCreate reads them from the static fields
        // rather than from the intent.
        activity.startActivityForResult(new Intent(activity, InputActivity.class).putExtra("EXTRA_TEXT", text), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_input);
        editText = findViewById(R.id.editTextMessage);
        // The room's unsent text goes back into the field.
        editText.setText(getIntent().getStringExtra("EXTRA_TEXT"));
        // With no stored config, the defaults of a new InputConfig apply.
        InputConfig config = inputConfig == null ? new InputConfig() : inputConfig;

        TextView title = findViewById(R.id.tv_input_title);
        // The laba count wins when both it and the danmaku selector are enabled; with neither, the
        // title is hidden.
        if (config.isLabaTitleShow() && config.getLabaInfo() != null) {
            title.setText(getString(R.string.msg_code_live_input_laba_count, config.getLabaInfo().getQuantity()));
        } else if (config.isDanmuSelectorShow() && config.getDanmuInfoBean() != null) {
            title.setText(getString(R.string.msg_code_live_input_danmu_count, config.getDanmuInfoBean().getAmount()));
        } else {
            title.setVisibility(View.GONE);
        }

        RecyclerView danmuList = findViewById(R.id.rv_danmu_level);
        List<DanMuBean> levels = DemoCache.getDanmuLevel();
        // The levels come from DemoCache and outlive this screen, so the selection marks are
        // cleared on every open and the first level starts selected.
        if (config.isDanmuSelectorShow() && levels != null && !levels.isEmpty()) {
            for (DanMuBean level : levels) {
                level.setSelected(false);
            }
            danmuStyle = levels.get(0);
            danmuStyle.setSelected(true);
            DanmuLevelAdapter adapter = new DanmuLevelAdapter(this, levels, config.getVipId());
            adapter.setOnItemClickListener(id -> {
                for (DanMuBean level : levels) {
                    // Only the tapped id is marked, and danmuStyle becomes that level.
                    level.setSelected(level.getId() == id);
                    if (level.getId() == id) {
                        danmuStyle = level;
                    }
                }
                // Every item is redrawn because the old selection changes as well as the new one.
                adapter.notifyDataSetChanged();
            });
            danmuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            danmuList.setAdapter(adapter);
        } else {
            danmuList.setVisibility(View.GONE);
        }

        RecyclerView magicList = findViewById(R.id.rv_magic);
        // Magic emojis show only when the config enables them and supplies a list; otherwise an
        // empty list hides the row.
        List<MagicBean> magics = config.isEmojiLayoutShow() && config.getMagicBeans() != null
                ? config.getMagicBeans() : new ArrayList<>();
        magicList.setVisibility(magics.isEmpty() ? View.GONE : View.VISIBLE);
        magicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        magicList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                // The item layout's root must be a TextView, since onBindViewHolder casts itemView
                // to one.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_live_input_magic, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MagicBean magic = magics.get(position);
                ((TextView) holder.itemView).setText(magic.getName());
                holder.itemView.setOnClickListener(v -> {
                    if (inputProxy != null) {
                        inputProxy.onMagicClick(magic.getName(), "[" + magic.getName() + "]");
                    }
                    // Picking a magic emoji closes the input and clears the room's text.
                    finishWith("", 0);
                });
            }

            @Override
            public int getItemCount() {
                return magics.size();
            }
        });

        // the danmaku switch: from the plain input (emoji and danmaku) to the danmaku's, and back
        CheckBox danmuSwitch = findViewById(R.id.cb_danmu);
        // Shown in the plain input when emoji and danmaku are both enabled, and in the danmaku
        // input.
        danmuSwitch.setVisibility(config.isEmojiAndDanmu() || config.isDanmuSelectorShow() ? View.VISIBLE : View.GONE);
        danmuSwitch.setChecked(config.isDanmuSelectorShow());
        // For example, in the danmaku input a tap returns mode 3 with the typed text, and the room
        // reopens the plain input holding it.
        danmuSwitch.setOnClickListener(v -> finishWith(editText.getText().toString(), config.isDanmuSelectorShow() ? 3 : 4));

        findViewById(R.id.buttonSendMessage).setOnClickListener(v -> {
            String text = editText.getText().toString();
            // Whitespace-only text is ignored and the screen stays open; any other text is sent
            // untrimmed.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (inputProxy != null) {
                inputProxy.onSendMessage(text, danmuStyle);
            }
            // After a send, the room's field is cleared.
            finishWith("", 0);
        });
        // Tapping outside the panel closes it like back: the text is kept and no next input opens.
        findViewById(R.id.layout_input_outside).setOnClickListener(v -> finishWith(editText.getText().toString(), 0));
    }

    @Override
    public void onBackPressed() {
        finishWith(editText.getText().toString(), 0);
    }

    /** Back to the room, leaving the unsent text in its input field and the mode of its next input. */
    private void finishWith(String text, int mode) {
        // Always RESULT_OK, even for back, so the room finds EXTRA_TEXT and EXTRA_MODE in every
        // result.
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_TEXT", text).putExtra("EXTRA_MODE", mode));
        finish();
    }
}

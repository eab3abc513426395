/*
 * Shows one string resource as the whole screen, in a plain TextView built in code with no layout
 * file.
 */
package com.gartavo.qiudai.avchart.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartavo.qiudai.R;

/**
 * How the blind-date mode goes (the shortest form the room needs to open it: its explanation).
 */
public class BlindModeExplandActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.msg_code_chat_blind_mode_text);
        // The TextView itself becomes the content view and fills the window.
        setContentView(text);
    }
}

/*
 * Reads the room id and the target uid from the starting Intent once, then on each confirm tap
 * sends one black-list request with the typed reason. Success shows a message, returns RESULT_OK
 * to the caller and closes; anything else stays on screen with a toast.
 */
package com.gartavo.qiudai.avchart.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Puts a user on the room's black list (extras "roomId" and "toUid"), with the reason given; a
 * user on it can't enter the room.
 */
public class AddBlackListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_black_list);
        String roomId = getIntent().getStringExtra("roomId");
        String toUid = getIntent().getStringExtra("toUid");
        EditText reason = findViewById(R.id.et_reason);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            UserBean me = Preferences.getUser();
            // With no saved user the tap does nothing and shows nothing.
            if (me == null) {
                return;
            }
            // The reason is sent exactly as typed, even an empty string; repeated taps before a
            // reply send repeated requests.
            RequestClient.setRoomBlack(roomId, me.getUid(), toUid, 1, reason.getText().toString(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    toast(getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse res = STResponse.init(response);
                    if (res.isSuccess()) {
                        toast(getString(R.string.msg_code_add_black_ok));
                        // Set before finish so the starting activity receives RESULT_OK in its
                        // result callback.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast(res.getMessage());
                    }
                }
            });
        });
    }

    private void toast(String message) {
        // Empty or null messages are dropped, so a failed reply without text shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}

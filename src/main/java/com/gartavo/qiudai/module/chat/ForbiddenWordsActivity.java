/*
 * Mutes one user in a room. onCreate reads the "roomId" and "operationToId" extras, shows the
 * account as converted by Tools.getDDIDForAccount, and on confirm asks the RoomRoleManager
 * instance to apply MUTE to that same converted id; on success it toasts, returns RESULT_OK and
 * finishes.
 */
package com.gartavo.qiudai.module.chat;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;

/**
 * Mutes a user in the room (extras "roomId" and "operationToId", the user's IM account): a muted
 * user can't write on the public screen or go up on a mic.
 */
public class ForbiddenWordsActivity extends AppCompatActivity {
    /** RoomRoleManager's operation that mutes. */
    private static final int MUTE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_words);
        String roomId = getIntent().getStringExtra("roomId");
        String account = getIntent().getStringExtra("operationToId");
        ((TextView) findViewById(R.id.tv_account)).setText(Tools.getDDIDForAccount(account));
        findViewById(R.id.btn_confirm).setOnClickListener(v ->
                RoomRoleManager.Companion.getInstance().operationRoomRole(MUTE, roomId, Tools.getDDIDForAccount(account), ok -> {
                    // When the operation fails nothing is shown and the activity stays open, so
                    // the user can confirm again.
                    if (ok) {
                        Toast.makeText(this, getString(R.string.msg_code_chat_user_jinyan_success), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                    // The callback is a Kotlin function returning Unit, so the Java lambda must
                    // return null.
                    return null;
                }));
    }
}

/*
 * Shows a room's notice in an editable text field and lets members whose room role grants function
 * 12 save new text. Constructors show the dialog and bind its views. setData then stores the room
 * id, fills the text, decides whether editing and the submit button are on, and shows the dialog
 * again. Submitting sends the text through RequestClient.modifyRoomNotice and closes on success,
 * or shows a toast otherwise; the close icon just dismisses.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleDetailBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NoticeDialog {
    private AlertDialog mAlertDialog;
    private ImageView mCloseImage;
    private EditText mNoticeTextView;
    private Button btnSubmit;
    /**
     * Sent with every submit, so it holds an empty string until setData sets it.
     */
    private String roomId = "";

    public NoticeDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            initView();
        }
    }

    //可传入是否点击window其他区域取消
    public NoticeDialog(Context context, boolean showCancel) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(showCancel);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_notice_dialog);
        mNoticeTextView = window.findViewById(R.id.tv_notice);
        mCloseImage = window.findViewById(com.solbevex.nuanting.R.id.iv_close);
        btnSubmit = window.findViewById(com.solbevex.nuanting.R.id.btn_submit);

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        // The edited notice is saved for the room; the dialog closes once the server has it.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so whatever the user typed since setData is what
                // gets sent.
                RequestClient.modifyRoomNotice(roomId, mNoticeTextView.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog stays open so the user can submit again.
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On a failed result the server's message is shown and the dialog stays
                        // open.
                        STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            mAlertDialog.dismiss();
                        } else {
                            Toast.makeText(DemoCache.getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    public void setData(String msg, String roomId) {
        // Set before the role check, which looks the member up in this room.
        this.roomId = roomId;
        mNoticeTextView.setText(msg);
        // Without the permission the field is disabled and submit is hidden, so the notice can
        // only be read.
        if (getResetButtonForMyRole()) {
            btnSubmit.setVisibility(View.VISIBLE);
            mNoticeTextView.setEnabled(true);
        } else {
            btnSubmit.setVisibility(View.GONE);
            mNoticeTextView.setEnabled(false);
        }
        mAlertDialog.show();
    }

    /**
     * Looks up the current account in the member cache for roomId, reads roleId from its
     * extension, finds the role with that id in DemoCache's room roles and returns true if any of
     * its function entries has fid 12. For example, roleId 3 whose role lists fids 5 and 12 gives
     * true; a missing member, extension or roleId key gives false.
     */
    private boolean getResetButtonForMyRole() {
        // 群成员信息
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(
                roomId, DemoCache.getAccount());
        if (member == null || member.getExtension() == null || !member.getExtension().containsKey("roleId")) {
            return false;
        }
        // The cast works only when the extension holds roleId as an Integer.
        int roleId = (int) member.getExtension().get("roleId");
        List<RoomRoleBean> roomRoles = DemoCache.getRoomRoles();
        if (roomRoles != null && roomRoles.size() > 0) {
            for (RoomRoleBean roleBean : roomRoles) {
                // The loop goes on after a matching role without fid 12, so a later role with the
                // same id can still grant it.
                if (roleId == roleBean.getRoleId()) {
                    List<RoomRoleDetailBean> roleFunList = roleBean.getRoleFunList();
                    if (roleFunList != null && roleFunList.size() > 0) {
                        //拥有权限12时可编辑公告
                        for (RoomRoleDetailBean bean : roleFunList) {
                            if (bean.getFid() == 12) {
                                return true;
                            }
                        }
                    }
                }

            }
        }
        return false;
    }
}

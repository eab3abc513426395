/*
 * Walks a certified user from the withdrawal screen, through the account manager's add form, to a
 * bound bank card, then checks that the card is listed with the default-account label. The
 * withdrawal screen first loads its unbound state, and its account chooser starts the manager with
 * the supported ways. The manager's add button shows a dialog whose child fragment holds the form,
 * and the form needs the SMS code for the entered phone before it submits. form finds that
 * fragment among the dialog's child fragments.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.AddCashTypeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the withdrawal screen, a certified user binds a bank card for withdrawals with its phone's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CashAccountManagerActivityTest {

    @Test
    public void aBoundCardIsTheDefaultWithdrawalAccount() throws Exception {
        String phone = "13700001006";
        login("13800000021"); // Iris: certified

        TixianV2Activity withdraw = Robolectric.buildActivity(TixianV2Activity.class, new Intent()).setup().get();
        TextView none = withdraw.findViewById(R.id.cashTypeNumber);
        // Waiting for this exact label confirms the screen has finished loading its account state
        // before the chooser is tapped.
        idleUntil(() -> "暂未绑定".equals(none.getText().toString()));
        withdraw.findViewById(R.id.chooseCash).performClick();
        Intent manager = nextStarted(withdraw);
        assertEquals("1,3", manager.getStringExtra("supportWay")); // the server's ways: Alipay and bank card
        CashAccountManagerActivity activity = launch(manager);
        RecyclerView list = activity.findViewById(R.id.cashList);
        activity.findViewById(R.id.addCash).performClick();
        // The form fragment is attached inside a dialog after the click, so both the fragment and
        // its view must exist before fields are looked up.
        idleUntil(() -> form(activity) != null && form(activity).getView() != null);
        View form = form(activity).getView();
        TextView name = form.findViewById(R.id.nameValue);
        // The name field is filled from the certified identity, so waiting for it means the form
        // has finished loading.
        idleUntil(() -> "Iris Wang".equals(name.getText().toString()));
        set(form, R.id.et_no, "6222020200112233445");
        set(form, R.id.et_phone, phone);
        set(form, R.id.edit_ali_login_pic_code, shownPicCode());
        form.findViewById(R.id.tv_send_yzm).performClick();
        // The sent-code toast shows the backend has issued the code, so lastSmsCode now returns
        // it.
        idleUntil(() -> activity.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        set(form, R.id.et_code, lastSmsCode(phone));
        form.findViewById(R.id.btnSubmit).performClick();

        // The list refreshes once the bind request is answered; one item means the new card is the
        // only account.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so a 1080 by
        // 1920 pass is forced to make getChildAt(0) return the card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.getChildAt(0);
        assertEquals("6222020200112233445", ((TextView) card.findViewById(R.id.number)).getText().toString());
        assertEquals(activity.getString(R.string.default_account),
                ((TextView) card.findViewById(R.id.setDefault)).getText().toString());
    }

    /**
     * Searches the child fragments of every top-level fragment, one level deep, and returns the
     * first AddCashTypeFragment. It returns null while none is attached, and idleUntil keeps
     * retrying until one appears.
     */
    private static AddCashTypeFragment form(CashAccountManagerActivity activity) {
        for (Fragment dialog : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof AddCashTypeFragment) {
                    return (AddCashTypeFragment) f;
                }
            }
        }
        return null;
    }

    /**
     * Assumes the id names an EditText inside form; a missing id throws NullPointerException.
     */
    private static void set(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}

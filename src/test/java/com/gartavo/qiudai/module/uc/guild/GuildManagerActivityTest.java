/*
 * Drives a guild member's "my guild" screen, always reached from a fresh Mine page through its
 * menu item, against a local backend. Leaving at once leads through the exit choice to a penalty
 * screen. There, a failed payment keeps the member in, while payment from the balance or a
 * provider notice lets her go, which the Mine menu shows through its icons. Leaving amicably,
 * agreeing to a guild's renewal and transfer, and asking for a renewal each end up as rows in the
 * record list. The shared helpers open screens in this order: mine, menuItem, myGuild, then
 * penalty.
 */
package com.gartavo.qiudai.module.uc.guild;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.lastOrderId;
import static com.gartavo.qiudai.wallet.WalletStandIn.payOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * A guild member opens "my guild" from the Mine page: asks to leave (at once, paying a penalty, or amicably),
 * answers what guilds asked of her, and asks to renew a contract near its end.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildManagerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anUnpaidPenaltyKeepsTheMemberAndAnAmicableExitIsAsked() throws Exception {
        Preferences.saveUser(smsLogin("13800000021")); // Iris, signed to Starlight Guild, no diamonds
        GuildManagerActivity guild = myGuild();
        assertEquals("Starlight Guild", ((TextView) guild.findViewById(R.id.tvGuildName)).getText().toString());
        // The guild name and settlement share are read from the detail that myGuild has already
        // waited for.
        assertEquals("70%", ((TextView) guild.findViewById(R.id.tvSettlement)).getText().toString());
        View next = guild.findViewById(R.id.btnThreeNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        // The exit button must be visible for this member, or the tap below would start nothing.
        next.performClick();

        Intent exitIntent = nextStarted(guild);
        // The exit screen gets the guild's name as an extra from the guild screen.
        assertEquals("Starlight Guild", exitIntent.getStringExtra("sociatyName"));
        GuildExitActivity exit = launch(exitIntent);

        // leaving at once costs a penalty her balance can't pay: its screen stays open and she is still in the guild
        exit.findViewById(R.id.btnExitAlways).performClick();
        GuildExitAlwaysActivity penalty = launch(nextStarted(exit));
        assertEquals("200元", ((TextView) penalty.findViewById(R.id.tvTotalPrice)).getText().toString());
        penalty.findViewById(R.id.btnPay).performClick();
        // A payment goes ahead only after the confirm dialog's OK; the refusal comes back as a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(penalty.isFinishing());
        // A failed payment must close neither the penalty screen nor the guild screen below it.
        assertFalse(guild.isFinishing());

        // The same guild screen is still open after the failed payment, so its exit button is
        // tapped again for a second choice.
        next.performClick();
        GuildExitActivity amicable = launch(nextStarted(guild));
        amicable.findViewById(R.id.btnExitAmicable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Once the amicable request is confirmed, the exit screen finishes, and the guild screen
        // must be finishing as well.
        waitFor(amicable::isFinishing);
        assertTrue(guild.isFinishing());

        // her guild, opened again, shows the exit she asked for, with no accept or refuse (those are for what a guild asks)
        RecyclerView records = myGuild().findViewById(R.id.rvStatus);
        // Reopening my guild loads the records again, and the exit request must be the only one.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("申请退出公会 Starlight Guild", ((TextView) row(records, 0).findViewById(R.id.tvExamineTitle)).getText().toString());
        // isShown is false when the button or any parent is hidden, so a request the member made
        // herself offers no answer.
        assertFalse(row(records, 0).findViewById(R.id.btnAccept).isShown());
    }

    @Test
    public void aPenaltyPaidFromTheBalanceOrThroughAPaymentProviderLetsTheMemberGo() throws Exception {
        Preferences.saveUser(smsLogin("13800000024")); // Theo, in Starlight Guild, with 16000 diamonds
        GuildManagerActivity guild = myGuild();
        GuildExitAlwaysActivity penalty = penalty(guild);
        penalty.findViewById(R.id.btnPay).performClick(); // the balance, chosen when the screen opens
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The penalty asked equals the member's whole balance of 16000, so after OK the balance
        // check reads 0.
        assertEquals("强制退会需支付16000钻石，确定退会吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_info)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        waitFor(penalty::isFinishing);
        assertTrue(guild.isFinishing());
        assertEquals(0, balance("diamonds"));
        // A fresh Mine page reloads the menu, and the enter-guild icon there shows that he has
        // left.
        assertTrue(menuItem(mine(), R.mipmap.icon_enter_guild) >= 0); // he may join a guild now

        UserBean uma = smsLogin("13800000025"); // Uma, in Starlight Guild, pays with WeChat
        Preferences.saveUser(uma);
        GuildExitAlwaysActivity hers = penalty(myGuild());
        // Choosing WeChat before paying turns the payment into a provider order instead of a
        // charge on the balance.
        hers.findViewById(R.id.rlWeChat).performClick();
        hers.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The wait on allAnswered comes before the menu check, which must see the state after the
        // payment request.
        waitFor(LoginTestSupport::allAnswered);
        assertTrue(menuItem(mine(), R.mipmap.icon_my_guild) >= 0); // unpaid: still in the guild
        // lastOrderId finds the order made for this user's payment, and payOrder reports it as
        // paid, as the provider's notice would.
        assertTrue(payOrder(lastOrderId(uma.getUid())).isSuccess()); // the provider's notice
        // Only after that notice does a fresh Mine page offer the enter-guild item.
        assertTrue(menuItem(mine(), R.mipmap.icon_enter_guild) >= 0);
    }

    @Test
    public void theMemberAgreesToTheRenewalAndTheChangeGuildsAsked() throws Exception {
        Preferences.saveUser(smsLogin("13800000023")); // Hana: her guild asks to renew for a year, another to take her over
        GuildManagerActivity guild = myGuild();
        RecyclerView records = guild.findViewById(R.id.rvStatus);
        // Two records are expected, in this order: the renewal first, then the transfer.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        String renewal = ((TextView) row(records, 0).findViewById(R.id.tvExamineTip)).getText().toString();
        assertTrue(renewal, renewal.startsWith("续约1年，到期时间"));
        assertEquals("转入公会：Moonrise Guild，联系电话：13800000019",
                ((TextView) row(records, 1).findViewById(R.id.tvExamineTip)).getText().toString());

        // agreed, the contract runs to the end the renewal named
        row(records, 0).findViewById(R.id.btnAccept).performClick();
        TextView period = guild.findViewById(R.id.tvStart2End);
        // substring drops the renewal prefix, leaving the end date; for a tip of the prefix
        // followed by a date D, the period must end with "至" and D.
        waitFor(() -> period.getText().toString().endsWith("至" + renewal.substring("续约1年，到期时间".length())));
        // An answered record hides its buttons.
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.llBtns).getVisibility());
        // Accepting the second record moves the member to the other guild, whose name the detail
        // then shows.
        row(records, 1).findViewById(R.id.btnAccept).performClick();
        TextView name = guild.findViewById(R.id.tvGuildName);
        waitFor(() -> "Moonrise Guild".equals(name.getText().toString()));
    }

    @Test
    public void aMemberNearTheEndOfHerContractAsksToRenewIt() throws Exception {
        Preferences.saveUser(smsLogin("13800000026")); // Nina: her contract with Starlight Guild ends in 3 days
        GuildManagerActivity guild = myGuild();
        TextView expiry = guild.findViewById(R.id.tvDateTip);
        assertTrue(expiry.isShown());
        String note = expiry.getText().toString();
        // The pattern requires exactly two digits each for month, day, hour and minute.
        assertTrue(note, note.matches("签约将在\\d\\d-\\d\\d \\d\\d:\\d\\d到期"));
        TextView renew = guild.findViewById(R.id.btnRenewal);
        assertTrue(renew.isShown());
        assertEquals("续约", renew.getText().toString());
        renew.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // for a year, as the sheet opens

        // her request is in the guild's list, for the guild to answer
        RecyclerView records = guild.findViewById(R.id.rvStatus);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        View request = row(records, 0);
        assertEquals("续约申请", ((TextView) request.findViewById(R.id.tvExamineTitle)).getText().toString());
        String asked = ((TextView) request.findViewById(R.id.tvProTip)).getText().toString();
        assertTrue(asked, asked.startsWith("对方申请续约1年"));
        // A request the member made has no accept button, unlike what a guild asks.
        assertFalse(request.findViewById(R.id.btnAccept).isShown());
    }

    /** The logged-in user's Mine page, its menu loaded. */
    private static MineActivity mine() throws InterruptedException {
        // Waits until the menu adapter has items, because menuItem and myGuild read them straight
        // away.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        GridView menu = mine.findViewById(R.id.gridview);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        return mine;
    }

    /** The place of the Mine page's menu item with the icon, or -1. */
    private static int menuItem(MineActivity mine, int icon) {
        // Scans the items in order and compares each item's resource id with icon. The first match
        // is returned, and -1 is returned when no item or an empty menu matches.
        GridView menu = mine.findViewById(R.id.gridview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MineOperationBean) menu.getAdapter().getItem(i)).getResId() == icon) {
                return i;
            }
        }
        return -1;
    }

    /** "My guild", tapped on the Mine page, its detail shown. */
    private static GuildManagerActivity myGuild() throws Exception {
        MineActivity mine = mine();
        GridView menu = mine.findViewById(R.id.gridview);
        int item = menuItem(mine, R.mipmap.icon_my_guild);
        // The item's view is made from the adapter, because the GridView has no laid-out children;
        // position and id are both the item's index.
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        GuildManagerActivity guild = launch(nextStarted(mine));
        TextView name = guild.findViewById(R.id.tvGuildName);
        // The name stays empty until the detail request has answered, and callers read fields
        // filled from that detail.
        waitFor(() -> name.getText().length() > 0);
        return guild;
    }

    /** The penalty of leaving the guild at once, as its exit screen opens it. */
    private static GuildExitAlwaysActivity penalty(GuildManagerActivity guild) throws Exception {
        // Reaches the penalty screen in order: the guild's exit button starts the exit choice,
        // whose leave-at-once button starts the penalty screen.
        guild.findViewById(R.id.btnThreeNext).performClick();
        GuildExitActivity exit = launch(nextStarted(guild));
        exit.findViewById(R.id.btnExitAlways).performClick();
        return launch(nextStarted(exit));
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) is UNSPECIFIED in both dimensions. Only rows that fall within the 1000 by
        // 2000 layout get a holder, and any other position gives null. Laying out again on every
        // call picks up rows rebound after an answer.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

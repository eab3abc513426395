package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static com.gartavo.qiudai.wallet.WalletStandIn.payOrder;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.WalletStandIn.Reply;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 39: the diamond ledger lists what changed the diamonds, newest first. */
@RunWith(RobolectricTestRunner.class)
public class DiamondDetailActivityTest {

    @Test
    public void aPaidRechargeIsTheLedgersIncome() throws Exception {
        UserBean user = login("13700001001");
        Reply order = new Reply();
        RequestClient.recharge(user.getUid(), user.getAccessToken(), "6", 3, 1, "601", order);
        payOrder(JSONObject.parseObject(order.await().getData()).getString("id"));

        DiamondDetailActivity activity = Robolectric.buildActivity(DiamondDetailActivity.class).setup().get();
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        ListView list = activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.lv_wallet_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Recharge", ((TextView) row.findViewById(R.id.diamond_detail_item_title)).getText().toString());
        assertEquals("+600", ((TextView) row.findViewById(R.id.diamond_detail_item_value)).getText().toString());
    }
}

package com.gartavo.qiudai.wallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The wallet tests' side of the stand-in backend: users logged in by SMS code, replies awaited. */
public final class WalletStandIn {

    /** A seeded user with gold and charm to spend (see the stand-in's seed.json). */
    public static final String NORA = "13800000004";

    /**
     * Holds only static helpers, so a private constructor stops anyone creating an instance.
     */
    private WalletStandIn() {
    }

    /** Logs the phone's user in (a new user for a new phone) and stores it as the app's user. */
    public static UserBean login(String phone) throws Exception {
        // The server has to be running before ProfileBackend talks to it; login is the first call
        // every wallet test makes.
        StandInServer.start();
        return ProfileBackend.loginAs(phone);
    }

    /** The payment provider's notice that the order was paid (what only a test may send here). */
    public static STResponse payOrder(String orderId) throws Exception {
        // This posts a form body to the notify endpoint the same way the payment provider would,
        // and it skips the app entirely.
        HttpURLConnection post = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + "/wallet/payNotify").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // Only the order id and a success status are sent; the server matches the order by
            // out_trade_no.
            out.write(("out_trade_no=" + orderId + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(post.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes next() return the whole body as a single token, which
            // STResponse then parses.
            return STResponse.init(in.useDelimiter("\\A").next());
        }
    }

    /** The order the payment provider was last asked to pay for the user. */
    public static String lastOrderId(String uid) throws Exception {
        // This reads the list of orders the server recorded for the uid when the app asked to pay.
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/pay/orders?uid=" + uid).openStream(), "UTF-8")) {
            JSONArray orders = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            // The last element is the newest order, so the list needs at least one entry: size 0
            // would ask for index -1.
            return orders.getString(orders.size() - 1);
        }
    }

    /** The logged-in user's diamonds, gold or charm as the server holds them. */
    public static int balance(String key) throws Exception {
        // Uses the user that login saved; calling this before login has no uid or token to send.
        UserBean user = Preferences.getUser();
        // Reply lets the asynchronous RequestClient callback be awaited here, one request per
        // Reply.
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        if ("gold".equals(key)) {
            RequestClient.getAllGoldCoin(user.getUid(), user.getAccessToken(), reply);
            // Gold has its own endpoint, and the amount is read from goldAmount.
            return JSONObject.parseObject(reply.await().getData()).getIntValue("goldAmount");
        }
        // Diamonds and charm share one reply; "diamonds" reads diamondAmount, and any other key,
        // such as "charm", reads glamourAmount.
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), reply);
        JSONObject wallet = JSONObject.parseObject(reply.await().getData());
        return wallet.getIntValue("diamonds".equals(key) ? "diamondAmount" : "glamourAmount");
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Checks at most 500 times, running queued main-thread work and then sleeping 10 ms each
        // time, so the wait is roughly 5 s. The sleep lets server replies on other threads post
        // their callbacks before the next idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs anything posted during the last sleep, and the
        // assertion then fails the test if the condition still does not hold.
        shadowOf(getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** An app answers Alipay's scheme, as the installed Alipay app does. */
    public static void alipayInstalled() {
        // This is the view intent for Alipay's scheme; code that resolves it through the package
        // manager will now find an activity.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        // Robolectric's package manager resolves nothing unless it is told to, so this registers
        // the answer for this exact intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(alipay, info);
    }
}

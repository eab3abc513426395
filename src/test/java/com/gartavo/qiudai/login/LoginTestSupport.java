package com.gartavo.qiudai.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/** The login area's tests: the stand-in backend, the screens started one after another, the codes it sent. */
public final class LoginTestSupport {
    private LoginTestSupport() {
    }

    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    /** Runs the main looper until done holds: the backend's replies come back on OkHttp's threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** Whether every request the app sent is answered and its callback has run. */
    public static boolean allAnswered() {
        return requestsOut() == 0 && shadowOf(getMainLooper()).isIdle();
    }

    /** The app's requests not answered yet (OkHttpUtils' queue); an answered one's callback is posted to the main looper. */
    public static int requestsOut() {
        try {
            Field instance = OkHttpUtils.class.getDeclaredField("instance");
            Field client = OkHttpUtils.class.getDeclaredField("client");
            instance.setAccessible(true);
            client.setAccessible(true);
            if (instance.get(null) == null) {
                return 0; // none sent yet
            }
            Dispatcher requests = ((OkHttpClient) client.get(instance.get(null))).dispatcher();
            return requests.runningCallsCount() + requests.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the interceptor in front of the app's requests (a slow or failing network) until the handle is closed. */
    public static AutoCloseable intercept(Interceptor network) throws ReflectiveOperationException {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient before = (OkHttpClient) client.get(OkHttpUtils.getInstance());
        client.set(OkHttpUtils.getInstance(), before.newBuilder().addInterceptor(network).build());
        return () -> client.set(OkHttpUtils.getInstance(), before);
    }

    /** Opens the screen and closes it while the reply to the path is held back, then lets the reply come. */
    public static void closeBeforeReply(Class<? extends Activity> screen, String path) throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        Semaphore answer = new Semaphore(0);
        try (AutoCloseable slow = intercept(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                asked.countDown();
                answer.acquireUninterruptibly();
            }
            return chain.proceed(chain.request());
        })) {
            ActivityController<? extends Activity> open =
                    Robolectric.buildActivity(screen, new Intent()).setup();
            waitFor(() -> asked.getCount() == 0);
            open.pause().stop().destroy();
            answer.release();
            waitFor(LoginTestSupport::allAnswered);
        } finally {
            answer.release();
        }
    }

    /** The next screen that the screen (or the app, from its context) started, once one is started. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The code in the last SMS that the stand-in's SMS gateway sent to the phone. */
    public static String lastSmsCode(String phone) throws Exception {
        JSONArray texts = get("/sms/outbox?phone=" + phone).getJSONArray("data");
        return texts.getString(texts.size() - 1).replaceAll("\\D", "");
    }

    /** Logs the phone's user in with an SMS code, as the backend sees it (a new phone registers). */
    public static UserBean smsLogin(String phone) throws Exception {
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        Reply login = new Reply();
        RequestClient.login(phone, lastSmsCode(phone), "", "", "86", login);
        STResponse response = login.await();
        assertTrue(response.getMessage(), response.isSuccess());
        return response.getObject(UserBean.class);
    }

    /** Logs the current IM client into the user's IM account with the password the backend hands out, as the app does. */
    public static void imLogin(UserBean user) throws Exception {
        Reply im = new Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), im);
        JSONObject account = JSONObject.parseObject(im.await().getData());
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getString("username"), account.getString("password")));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits until the backend no longer takes the user's old token: the open screen then says the login has ended,
     * and the user taps OK, after which the app tells of the next expired login again.
     */
    public static void awaitTokenRefused(UserBean user) throws InterruptedException {
        boolean taken = true;
        for (int i = 0; i < 50 && taken; i++) {
            Reply reply = new Reply();
            RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
            taken = reply.await().isSuccess();
        }
        assertFalse(taken);
        shadowOf(getMainLooper()).idle(); // the app's word that the login has ended reaches the open screen
        AlertDialog ended = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ended.isShowing());
        ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A callback as the screens pass one; await() runs the main looper until it is called. */
    public static class Reply extends StringCallback {
        private String body;
        private Exception error;

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
        }

        public STResponse await() throws InterruptedException {
            waitFor(() -> body != null || error != null);
            assertNull(error);
            return STResponse.init(body);
        }
    }

    /** Loads the picture code's image as the screen's picture view does, and reads the code it shows. */
    public static String shownPicCode() throws Exception {
        try (InputStream image = new URL(RequestClient.getVerifyCodeUrl()).openStream()) {
            while (image.read() >= 0) {
                // the image is served; its code is now one the backend accepts
            }
        }
        JSONArray shown = get("/pic/shown").getJSONArray("data");
        return shown.getString(shown.size() - 1);
    }

    /** What the stand-in backend answers at the path. */
    public static JSONObject get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + path).openStream(), "UTF-8")) {
            return JSONObject.parseObject(in.useDelimiter("\\A").next());
        }
    }

    /** What a screen shows: its views as a tree, with their types, ids and texts. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        describe(activity.findViewById(android.R.id.content), 1, sb);
        return sb.toString();
    }

    public static String describe(Dialog dialog) {
        StringBuilder sb = new StringBuilder("== dialog\n");
        assertNotNull(dialog);
        describe(dialog.getWindow().getDecorView(), 1, sb);
        return sb.toString();
    }

    private static void describe(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // an id made in code
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            sb.append(" \"").append(text.getText()).append('"');
            if (text.getText().length() == 0 && text.getHint() != null) {
                sb.append(" (hint \"").append(text.getHint()).append("\")");
            }
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), depth + 1, sb);
            }
        }
    }
}

/*
 * Static helpers with no state except the one click timestamp that isFastClick shares across every
 * caller. Image lookups build a resource name from a fixed prefix and a number, then getResId
 * reads that field from R.mipmap by reflection, so a missing image gives 0 instead of an
 * exception. getLiveDicts is the one network call: it stores the raw answer only when it holds
 * room types and reports through IGetDictFaildCallback. The number formatters share oneDecimal.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.KeyTools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * The app's helpers: accounts and ids, dates, number texts, level and tag images, the keyboard
 * and the device.
 */
public class Tools {
    private static final String IM_PREFIX = "wp_";
    private static final String IM_PREFIX_TEST = "wp_test_";
    /**
     * The window in ms within which a second tap counts as a repeat.
     */
    private static final long FAST_CLICK_MS = 1000;
    /**
     * The time of the last isFastClick call, shared by all callers. It is 0 before the first call,
     * so the first tap is never a repeat.
     */
    private static long lastClickTime;

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenW(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenH(context);
    }

    /**
     * The user id in an IM account: "wp_test_42" and "wp_42" give "42"; text without either
     * prefix comes back as it is.
     */
    public static String getDaiDaiNumberFromAccount(String account) {
        // null in gives null out.
        if (account == null) {
            return null;
        }
        // The test prefix also starts with IM_PREFIX, so it is checked first; otherwise
        // "wp_test_42" would give "test_42".
        if (account.startsWith(IM_PREFIX_TEST)) {
            return account.substring(IM_PREFIX_TEST.length());
        }
        if (account.startsWith(IM_PREFIX)) {
            return account.substring(IM_PREFIX.length());
        }
        return account;
    }

    /**
     * The id shown to users (and sent with analytics events) for an IM account or a bare uid.
     */
    public static String getDDIDForAccount(String account) {
        return getDaiDaiNumberFromAccount(account);
    }

    public static String fomatDate(long time, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat keeps state and is not safe to
        // share between threads. The device's locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String fomatDateForMin(long time) {
        return fomatDate(time, "HH:mm");
    }

    public static String fomatDateMDHM(long time) {
        return fomatDate(time, "MM-dd HH:mm");
    }

    public static String fomatDateYMDHM(long time) {
        return fomatDate(time, "yyyy-MM-dd HH:mm");
    }

    public static String getNowDate(String pattern) {
        return fomatDate(System.currentTimeMillis(), pattern);
    }

    public static long getMillisecondByDay(int days) {
        // 24L makes the product long: 30 days is 2,592,000,000 ms, which is past the int limit.
        return days * 24L * 60 * 60 * 1000;
    }

    /**
     * Whether the time falls on today's date in the local time zone; 0 is never today.
     */
    public static boolean isTodayForMs(long time) {
        // Negative and 0 times are taken as unset.
        if (time <= 0) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Compares the year and day of year in the default time zone, so 23:59 yesterday and 00:01
        // today differ.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The Dragon Boat Festival holiday of 2021 (12 to 14 June), when room messages about it are
     * decorated.
     */
    public static boolean isDuanwuTime() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == 2021 && now.get(Calendar.MONTH) == Calendar.JUNE
                && now.get(Calendar.DAY_OF_MONTH) >= 12 && now.get(Calendar.DAY_OF_MONTH) <= 14;
    }

    /**
     * Seconds as "mm:ss": 8 gives "00:08", 75 gives "01:15".
     */
    public static String timeAddZero(int seconds) {
        // Minutes are not folded into hours: 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Counts from ten thousand on in tens of thousands with one decimal: 9999 gives "9999",
     * 12345 gives "1.2w".
     */
    public static String formatTenthousand(long value) {
        return formatTenthousand1(value, "w");
    }

    /**
     * As formatTenthousand(long), for a number in text; text that is no number comes back as it
     * is.
     */
    public static String formatTenthousand(String value) {
        try {
            // The cast drops the fraction, so "12345.9" formats as 12345. null throws
            // NullPointerException and comes back as null.
            return formatTenthousand((long) Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    public static String formatTenthousand1(long value, String unit) {
        // abs makes negative counts below ten thousand print plainly too.
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        // For example, 20000 gives 2.0, printed "2w" once oneDecimal drops the ".0".
        return oneDecimal(value / 10000.0) + unit;
    }

    /**
     * Counts from a thousand on in thousands with one decimal: 999 gives "999", 1234 gives "1.2k".
     */
    public static String formatThousand(int value) {
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        // 1000 gives 1.0, which prints as "1k".
        return oneDecimal(value / 1000.0) + "k";
    }

    private static String oneDecimal(double value) {
        // Truncates rather than rounds: 1.9999 becomes 1.9, so 19999 shows "1.9w", not "2w".
        // Locale.US keeps the dot as the decimal separator.
        String s = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // "2.0" becomes "2"; "1.2" stays as it is.
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits, starting with 1 and then 3 to 9: "13812345678" passes, "12812345678"
        // doesn't.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isNumeric(String str) {
        // Only ASCII digits, at least one; a sign or a decimal point fails.
        return !TextUtils.isEmpty(str) && Pattern.matches("\\d+", str);
    }

    public static String encodeUrl(String str) {
        try {
            // Form encoding, so spaces become "+". Any failure, null included, returns the input
            // unchanged.
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    public static String decodeUrl(String str) {
        try {
            // "+" turns into a space. A bad % escape throws IllegalArgumentException, and then the
            // text is returned as given.
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * true when called again within a second of the last call: the tap is a repeat to drop.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        // The time is stored even for a repeat, so taps every 0.8 s keep counting as repeats until
        // a full second passes between two of them.
        lastClickTime = now;
        return fast;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The package manager not knowing the app's own package gives "".
            return "";
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        // Probes a URI scheme: true when some installed activity resolves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isNetWorkEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideSoftInput(Context context, View view) {
        KeyTools.hideSoftInput(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        DisplayUtil.showInputWindow(context, view);
    }

    /**
     * Asks the server's live dictionary (RequestClient.getDicts) for the room types, keeps the
     * answer as "live_dic" for the screens that read it, and hands the types over by id and in the
     * server's order; onFaided when the request fails or the answer has no types.
     */
    public static void getLiveDicts(final IGetDictFaildCallback callback) {
        RequestClient.getDicts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure reports the same as a bad answer, so callers can't tell the
                // two apart.
                callback.onFaided();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only a success code is parsed; any other code falls through to onFaided.
                LiveDicBean bean = stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS ? stResponse.getObject(LiveDicBean.class) : null;
                if (bean == null || bean.getRoomType() == null || bean.getRoomType().isEmpty()) {
                    callback.onFaided();
                    return;
                }
                // The answer is stored only after the check, so a failed or empty answer keeps the
                // dictionary saved earlier.
                Preferences.saveString("live_dic", response);
                HashMap<Integer, RoomType> typeMap = new HashMap<>();
                for (RoomType type : bean.getRoomType()) {
                    // A repeated id keeps the later type in the map, while the list passed along
                    // keeps both.
                    typeMap.put(type.getId(), type);
                }
                callback.onSuccess(typeMap, bean.getRoomType());
            }
        });
    }

    /**
     * The id of the resource field named so in an R class (R.mipmap.class, ...), 0 when there is
     * none.
     */
    public static int getResId(String name, Class<?> c) {
        try {
            Field field = c.getDeclaredField(name);
            // The null target works because R fields are static.
            return field.getInt(null);
        } catch (Exception e) {
            // A missing field, a null name or a non-int field all give 0, which Android treats as
            // no resource.
            return 0;
        }
    }

    /**
     * The badge of a wealth (type 1) or glamour (any other type) level "tier_step", e.g.
     * icon_wealth_level_3 for "3_2"; 0 when there is no such image or no level (empty: none or
     * hidden). A level that isn't a number throws NumberFormatException.
     */
    public static int getResImg(String level, int type) {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        // Only the part before the first "_" picks the image, so "3" alone works too.
        int tier = Integer.parseInt(level.split("_")[0]);
        // type 1 selects the wealth set; any other value selects glamour.
        return getResId((type == 1 ? "icon_wealth_level_" : "icon_glamour_level_") + tier, R.mipmap.class);
    }

    public static int getVipImgRes(int vipId) {
        // For example, vipId 2 looks up icon_vip_level_2, and gives 0 if that image doesn't exist.
        return getResId("icon_vip_level_" + vipId, R.mipmap.class);
    }

    public static int getVipUpgradeImgRes(int vipId) {
        return getResId("icon_vip_upgrade_" + vipId, R.mipmap.class);
    }

    /** The background of the entry banner of a VIP level. */
    public static int getVIPEnterBGRes(int level) {
        return getResId("bg_enter_vip_" + level, R.mipmap.class);
    }

    /** The background of the entry banner of a wealth level. */
    public static int getCaifuEnterBGRes(int level) {
        return getResId("bg_enter_caifu_" + level, R.mipmap.class);
    }

    /** The background of the entry banner of a first-recharge reward. */
    public static int getShouChong(String effectNo) {
        return getResId("bg_enter_shouchong_" + effectNo, R.mipmap.class);
    }

    /**
     * 0 for a room type without a tag image.
     */
    public static int getChatRoomTypeTagRes(int roomTypeId) {
        return getResId("icon_room_type_tag_" + roomTypeId, R.mipmap.class);
    }

    public static int getRoomManagerTypeTagRes(int roomTypeId) {
        return getResId("bg_room_manager_type_" + roomTypeId, R.mipmap.class);
    }
}

/*
 * Static helpers for a weather app, in four groups: preference checks that decide when ads, rate
 * prompts, intro dialogs and premium offers appear; Glide and Lottie image and animation loading;
 * view sizing from display metrics; and a text pipeline of gzip, Base64, URL coding, AES and MD5.
 * Most show-or-hide checks read the launch counter stored under COUNT_OPEN_APP, which only
 * setCountOpenApp raises, so their answers change depending on whether the counter was bumped
 * earlier in the same launch. showProgress and dismissCurrentDialog share one static
 * ProgressDialog. The Gson helpers build their generic types by hand through the two nested
 * ParameterizedType classes, and the closing methods are pure unit conversions.
 */
package com.weather.forcast.accurate.weatherlive.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.androidnetworking.utils.ParseUtil;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.core.support.baselib.AppPreferences;
import com.core.support.baselib.AppConfigInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.config.GlideApp;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.ui.search.module.DataPlaceHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * All members are static. Apart from SharedPreferences, the only mutable state is the
 * progressDialog field.
 */
public class Utils {
    /**
     * 60*60*1000*24*7 = 604,800,000 ms. This is how far before an event date a holiday window
     * opens in the start form of getTimeMillisEvent.
     */
    public static long CONST_START_TIME = 60 * 60 * 1000 * 24 * 7;//1 week
    /**
     * 259,200,000 ms, added to an event date to close its holiday window.
     */
    public static long CONST_END_TIME = 60 * 60 * 1000 * 24 * 3;//3 days
    /**
     * 600,000 ms. canShowAds waits this long after the last recorded open-app ad.
     */
    public static long TIME_SHOW_OPA = 10 * 60 * 1000;//10 minutes

    /**
     * Read-modify-write of the shared launch counter. On a first run the missing key defaults to
     * 0, so the first call stores 1.
     */
    public static void setCountOpenApp(Context context) {
        int countOpenApp = PreferencesHelper.getInstances().getInt("COUNT_OPEN_APP", context, 0);
        PreferencesHelper.getInstances().setIntSPR("COUNT_OPEN_APP", countOpenApp += 1, context);
    }

    /**
     * True when no ad time has been stored (0) or at least TIME_SHOW_OPA has passed. With a stored
     * time 9 minutes ago, elapsed is 540,000 < 600,000, so the result is false.
     */
    public static boolean canShowAds() {
        long lastTimeShowAds = PreferencesHelper.getLongSPR("KEY_TIME_SHOW_AD_OPEN_APP", BaseApp.getAppContext(), 0);
        long countTime = System.currentTimeMillis() - lastTimeShowAds;
        if (lastTimeShowAds == 0 || countTime >= TIME_SHOW_OPA) {
            return true;
        }
        return false;
    }

    /**
     * Offers the rate prompt on even launch counts only, and only while the "disabled" flag in
     * default shared preferences is false. Counts 2, 4 and 6 give true; 0, 1 and 3 give false.
     */
    public static boolean canShowRates() {
        int countOpenApp = PreferencesHelper.getInstances().getInt("COUNT_OPEN_APP", BaseApp.getAppContext(), 0);
        DebugLog.logd("countOpenApp == " + countOpenApp);

        boolean isDisable = PreferenceManager.getDefaultSharedPreferences(BaseApp.getAppContext()).getBoolean("disabled", false);
        DebugLog.logd("isDisable == " + isDisable);
        if (!isDisable && countOpenApp > 0 && (countOpenApp % 2 == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the same counter through PreferencesHelper.getCountOpenApp instead of getInt.
     */
    public static int countOpenApp() {
        int countOpenApp = PreferencesHelper.getInstances().getCountOpenApp("COUNT_OPEN_APP", BaseApp.getAppContext());
        return countOpenApp;
    }

    /**
     * Reads the same "disabled" key that canShowRates and isShowRateHomeBottom consult, with a
     * default of false.
     */
    public static boolean disableShowRate(Context context) {
        boolean disableShowRate = PreferencesHelper.getInstances().getBooleanSPR("disabled", false, context);
        return disableShowRate;
    }

    /**
     * Wraps each of the three rate-message strings in "<n/>" … "<n>" markers and concatenates them
     * in order. The caller must interpret these markers.
     */
    public static String getMsgRateApp(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append("<n/>").append(context.getString(R.string.smg_rate_apps)).append("<n>")
                .append("<n/>").append(context.getString(R.string.smg_rate_apps1)).append("<n>")
                .append("<n/>").append(context.getString(R.string.smg_rate_apps2)).append("<n>").toString();
    }

    /**
     * Parses the JSON into AppConfigInfo through the networking library's parser factory and hands
     * the result to AppPreferences.storeU.
     */
    public static void addJsonConfig(String json) {
        AppConfigInfo appConfigInfo = (AppConfigInfo) ParseUtil.getParserFactory().getObject(json, AppConfigInfo.class);
        AppPreferences.getInstance(BaseApp.getAppContext()).storeU(appConfigInfo);
    }

    /**
     * Below API 23 the overlay check is skipped and true is returned. From 23 on, the result comes
     * from Settings.canDrawOverlays.
     */
    public static boolean isPermissionSystemAlertDialog(Context context) {
        boolean checkSuccess = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                checkSuccess = false;
            }
        }
        return checkSuccess;
    }

    public static void intentPermissionSystemAlertDialog(Context context) {
        // The package: URI opens the overlay settings page for this app.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK allows starting from a non-Activity context such as a service or the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the stored IS_APP_PURCHASE flag, which is false when the key is missing.
     */
    public static boolean isAppPurchase(Context context) {
        boolean isAppPuchase = false;
        if (PreferencesHelper.getInstances().getBooleanSPR("IS_APP_PURCHASE", false, context)) {
            isAppPuchase = true;
        }
        return isAppPuchase;
    }

    public static boolean isEmailValid(String email) {
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Builds midnight-style dates in year 2019 from a one-based month (month - 1 because Calendar
     * months start at 0). It then shifts them back by CONST_START_TIME for a window start or
     * forward by CONST_END_TIME for a window end. Fields not set here, such as milliseconds, keep
     * the value from Calendar.getInstance.
     */
    private static Date getTimeMillisEvent(int month, int day, int hour, boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, month - 1, day, hour, 0, 0);
        if (isStart) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() - CONST_START_TIME);
        } else {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + CONST_END_TIME);
        }
        return calendar.getTime();
    }

    /**
     * Same as above, but for any year and with no shift. The Calendar is lenient, so hour 24 rolls
     * over to 00:00 of the next day.
     */
    private static Date getTimeMillisEvent(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTime();
    }

    /**
     * Each event is an open interval tested with after and before, so exactly hitting a boundary
     * does not count. Example: Christmas gives 2019-12-18 00:00 to 2019-12-28 00:00. The 12/31
     * event runs from 2019-12-24 to 2020-01-03 because the end shift crosses the year.
     */
    public static boolean isHoliday() {
        boolean isHoliday = false;
        final Date now = Calendar.getInstance().getTime();
        final Date eventHB11Start = getTimeMillisEvent(10, 31, 0, true);
        final Date eventHB11End = getTimeMillisEvent(10, 31, 0, false);

        final Date eventHB12Start = getTimeMillisEvent(11, 29, 0, true);
        final Date eventHB12End = getTimeMillisEvent(11, 29, 0, false);

        final Date eventHB1Start = getTimeMillisEvent(12, 31, 0, true);
        final Date eventHB1End = getTimeMillisEvent(12, 31, 0, false);

        final Date eventChristmasStart = getTimeMillisEvent(12, 25, 0, true);
        final Date eventChristmasEnd = getTimeMillisEvent(12, 25, 0, false);

        final Date eventBackFridayStart = getTimeMillisEvent(2019, 11, 27, 0);
        // Hour 24 on the 28th resolves to 2019-11-29 00:00, so the window covers the whole of the
        // 27th and 28th.
        final Date eventBackFridayEnd = getTimeMillisEvent(2019, 11, 28, 24);

        final Date eventIndependentDayStart = getTimeMillisEvent(2020, 1, 18, 0);
        final Date eventIndependentDayEnd = getTimeMillisEvent(2020, 1, 28, 0);

        if ((now.after(eventHB11Start) && now.before(eventHB11End))
                || (now.after(eventHB12Start) && now.before(eventHB12End))
                || (now.after(eventHB1Start) && now.before(eventHB1End))
                || (now.after(eventChristmasStart) && now.before(eventChristmasEnd))
                || (now.after(eventBackFridayStart) && now.before(eventBackFridayEnd))
                || (now.after(eventIndependentDayStart) && now.before(eventIndependentDayEnd))
        ) {
            isHoliday = true;
        }
        return isHoliday;
    }

    /**
     * Sizes the buffer from available(), fills it with one read call, and decodes the bytes as
     * UTF-8. IOException from open or read propagates to the caller.
     */
    public static String loadJSONFromAsset(Context context, String jsonFileName) throws IOException {
        InputStream is = context.getAssets().open(jsonFileName);

        int size = is.available();

        byte[] buffer = new byte[size];

        is.read(buffer);

        is.close();

        String json = new String(buffer, "UTF-8");


        return json;

    }

    /**
     * Default false when the key has never been written.
     */
    public static boolean isRemoteAdsAfter(Context context) {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_AFTER_AD", false, context);
    }

    /**
     * Default true, unlike most flags here.
     */
    public static boolean isRemoteApiQuality(Context context) {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_API_QUALITY", true, context);
    }

    /**
     * Compares the running package name with a name built from a char array. On any mismatch the
     * given activity is finished.
     */
    public static void verifyPackage(Activity activity) {
        char[] chars = new char[]{'c', 'o', 'm', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', '.', 'f', 'o', 'r', 'c', 'a', 's', 't', '.', 'a', 'c', 'c', 'u', 'r', 'a', 't', 'e', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', 'l', 'i', 'v', 'e'};
        String packageName = String.valueOf(chars);
        if (!activity.getPackageName().equals(packageName)) {
            activity.finish();
        }
    }

    /**
     * The count is read before it is increased, and the increase happens even when prompts are
     * disabled. Stored values 0, 10, 15 and 20 return true. Value 5 is excluded, and values that
     * are not multiples of 5 return false.
     */
    public static boolean isShowRateHomeBottom(Context context) {
        boolean disable = PreferencesHelper.getInstances().getBooleanSPR("disabled", false, context);
        int countShowRate = PreferencesHelper.getInstances().getInt("KEY_COUNT_SHOW_RATE_HOME", context, 0);
        //increase count show rate dialog at home
        PreferencesHelper.getInstances().setIntSPR("KEY_COUNT_SHOW_RATE_HOME", countShowRate + 1, context);
        if (!disable) {
            if (countShowRate == 0) {
                return true;
            } else if (countShowRate != 5 && (countShowRate % 5) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only on the second launch, and only while SHOW_DIALOG_INTRO_RADAR is unset. This method
     * never sets that flag.
     */
    public static boolean isShowIntroRadarDialog(Context context) {
        int countOpenApp = PreferencesHelper.getInstances().getInt("COUNT_OPEN_APP", context, 0);
        boolean isShowDialog = PreferencesHelper.getInstances().getBooleanSPR("SHOW_DIALOG_INTRO_RADAR", false, context);
        DebugLog.logd("countOpenApp :: " + countOpenApp);
        DebugLog.logd("isShowDialog :: " + isShowDialog);
        if (!isShowDialog && countOpenApp == 2) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as the radar intro, but on the first launch and with the SHOW_DIALOG_INTRO_THEMES
     * flag.
     */
    public static boolean isShowIntroThemeDialog(Context context) {
        int countOpenApp = PreferencesHelper.getInstances().getInt("COUNT_OPEN_APP", context, 0);
        boolean isShowDialog = PreferencesHelper.getInstances().getBooleanSPR("SHOW_DIALOG_INTRO_THEMES", false, context);
        DebugLog.logd("countOpenApp :: " + countOpenApp);
        DebugLog.logd("isShowDialog :: " + isShowDialog);
        if (!isShowDialog && countOpenApp == 1) {
            return true;
        }
        return false;
    }

    /**
     * Default true: daily notifications count as on until the flag is stored.
     */
    public static boolean isEnableDailyNotification(Context context) {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_DAILY_NOTIFICATION", true, context);
    }

    public static boolean isLiveWallpaper() {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_LIVE_WALLPAPER", false, BaseApp.getAppContext());
    }

    /**
     * The launch count is reduced by one before testing. Counts 6, 11 and 16 become 5, 10 and 15
     * and return true. Count 1 becomes 0 and returns false because of the > 0 guard.
     */
    public static boolean isShowDialogPremium(Context context) {
        //PREMIUM
        boolean disableDialog = PreferencesHelper.getInstances().getBooleanSPR("KEY_DISABLE_DIALOG_PREMIUM", false, context);
        if (!disableDialog) {
            int countOpenApp = PreferencesHelper.getInstances().getCountOpenApp("COUNT_OPEN_APP", context);
            countOpenApp--;
            if (countOpenApp > 0) {
                if ((countOpenApp % 5) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one installed service answers the billing bind intent. A null list is
     * treated as unavailable.
     */
    public static boolean isIabServiceAvailable(Context context) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(getBindServiceIntent(), 0);
        return list != null && list.size() > 0;
    }

    /**
     * setPackage restricts resolution to the com.android.vending package, so no other app's
     * service can match.
     */
    private static Intent getBindServiceIntent() {

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return intent;
    }

    /**
     * Reads the static flag kept by BaseApp. This method does not compute it.
     */
    public static boolean isAppIsInBackground() {
        return BaseApp.wasInBackground;
    }

    /**
     * Multiplies dp by the display density. For example, 24 dp at density 2.75 gives 66 px.
     */
    public static float convertDpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the package's versionName string, or null when the package lookup throws.
     */
    public static String getVersionCode(Context context) {
        String versionCode = null;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
        return versionCode;
    }

    /**
     * Starts an AsyncTask and returns immediately. The ID is never returned to the caller; it only
     * reaches the debug log on the main thread.
     */
    public static void getDeviceFacebookId(Context context) {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String id;

                // A null adInfo raises NullPointerException here, which is caught so the task
                // yields null.
                try {
                    id = adInfo.getId();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                    id = null;
                }
                return id;
            }

            @Override
            protected void onPostExecute(String advertId) {
                DebugLog.logd("advertId :: " + advertId);
            }
        };
        task.execute();
    }

    /**
     * Draws len characters from a 62-symbol alphabet with SecureRandom. A len of 0 or less returns
     * "".
     */
    private static String randomString(int len) {
        final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        SecureRandom rnd = new SecureRandom();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Returns false only when both the stored KEY_PERMISSION_LOCATION flag and the live
     * location-permission check are false. Either one alone makes it true.
     */
    public static boolean isGrantPermission() {
        boolean isActionGrantPermission = PreferencesHelper.getInstances().getBooleanSPR("KEY_PERMISSION_LOCATION", false, BaseApp.getAppContext());
        boolean isGrantPermission = CheckPermissions.getInstant().checkAccessLocationPermission(BaseApp.getAppContext());
        DebugLog.loge("isActionGrantPermission :: " + isActionGrantPermission);
        DebugLog.loge("isGrantPermission :: " + isGrantPermission);
        if (!isActionGrantPermission && !isGrantPermission) {
            return false;
        }
        return true;
    }

    /**
     * Hashes ANDROID_ID through md5 and upper-cases the 32 hex digits.
     */
    public static String getDeviceId(Context context) {
        return md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
    }

    /**
     * Uses the platform default charset for the input bytes. If MD5 is unavailable, it returns "".
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255. For example, byte -1 becomes
                // "ff" and byte 10 becomes "a", which the loop below pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * The key string's default-charset bytes become the AES key, so their length must be 16, 24 or
     * 32. ECB mode with PKCS5 padding needs no IV. Exceptions are only printed.
     */
    public static String encrypt(String value, String key) {

        byte[] encrypted = null;
        // Create key and cipher
        try {
            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            encrypted = cipher.doFinal(value.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        return new String(Base64.encodeToString(encrypted, 0));
    }

    /**
     * Pipeline: gzip to Base64, insert 5 random characters after the first 10, add 5 more at each
     * end, strip newlines, then URL-encode. The result is 15 characters longer before URL
     * encoding.
     */
    public static String encodeBase64(String s) {
        byte[] compress = compress(s);
        String encodeString = Base64.encodeToString(compress, Base64.DEFAULT);
        // Gzip output has at least a 10-byte header and an 8-byte trailer, so the Base64 text is
        // at least 28 characters and substring(0, 10) stays in range.
        encodeString = encodeString.substring(0, 10) + randomString(5) + encodeString.substring(10);
        encodeString = randomString(5) + encodeString + randomString(5);
        // URL encoding turns Base64's "+", "/" and "=" into %2B, %2F and %3D, and newlines are
        // removed first.
        encodeString = urlEncodeString(encodeString.replace("\n", ""));
        return encodeString;
    }

    /**
     * Encodes the string as UTF-8 and gzips it in memory. Any exception yields null.
     */
    private static byte[] compress(String str) {
        try {
            ByteArrayOutputStream obj = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzip = new GZIPOutputStream(obj);
            gzip.write(str.getBytes("UTF-8"));
            gzip.close();
            byte[] output = obj.toByteArray();
            obj.close();
            return output;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Steps run in this order: Base64-decode, gunzip or plain-decode through extract, then
     * URL-decode. Returns null for null or empty input, or when Base64 decoding throws.
     */
    public static String decodeBase64(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            s = extract(Base64.decode(s, Base64.DEFAULT));
            s = urlDecodeString(s);
        } catch (Exception e) {
            return null;
        }
        return s;
    }

    /**
     * Mirrors encrypt with the same key rule. Returns "" on any failure, including bad Base64 or a
     * wrong key. The plaintext is decoded with the default charset.
     */
    public static String decrypt(String value, String key) {
        byte[] decrypted = null;
        try {

            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            decrypted = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
            String result = new String(decrypted);
            return result;

        } catch (Exception ex) {
            System.out.println(ex.toString());
            return "";
        }
    }

    /**
     * Returns "" for null, empty or undecodable buffers. Gzip data is read line by line, so line
     * terminators in the decompressed text are dropped. Non-gzip bytes are decoded with the
     * default charset.
     */
    private static String extract(byte[] buffer) {
        String result = "";
        if (buffer == null || buffer.length == 0) {
            return result;
        } else {
            try {
                if (isCompressed(buffer)) {
                    GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(buffer));
                    BufferedReader bf = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
                    StringBuffer outStr = new StringBuffer();
                    String line;
                    while ((line = bf.readLine()) != null) {
                        outStr.append(line);
                    }
                    return outStr.toString();
                } else {
                    return new String(buffer);
                }
            } catch (Exception e) {
                return result;
            }
        }
    }

    /**
     * Checks the two gzip magic bytes, low byte first, to match how GZIP_MAGIC is stored. A
     * one-byte buffer throws here, and extract catches that and returns "".
     */
    private static boolean isCompressed(final byte[] compressed) {
        return (compressed[0] == (byte) (GZIPInputStream.GZIP_MAGIC)) && (compressed[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
    }

    /**
     * The context must be an Activity because of the cast below. Screens at or below DENSITY_XHIGH
     * (320 dpi) get an 80 dp square, and denser ones get 100 dp. At 320 dpi, 80 dp is 160 px.
     */
    public static void setSizeImageViewLogo(Context context, final View view) {
        float size_60 = convertDpToPx(60, context);
        float size_80 = convertDpToPx(80, context);
        float size_100 = convertDpToPx(100, context);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if ((metrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH)) {
            // up to DENSITY_XHIGH
            view.getLayoutParams().height = Math.round(size_80);
            view.getLayoutParams().width = Math.round(size_80);
            // requestLayout is needed because the params are changed in place, not set anew.
            view.requestLayout();
        } else {
            // above DENSITY_XHIGH
            view.getLayoutParams().height = Math.round(size_100);
            view.getLayoutParams().width = Math.round(size_100);
            view.requestLayout();
        }
    }

    /**
     * Loads the fixed cloud animation asset synchronously on the calling thread and discards the
     * result.
     */
    public static void getComposition(final Context context, String url) {
        LottieCompositionFactory.fromAssetSync(context, "weathermin/cloud.json").getValue();
    }

    /**
     * Pivots at the view's centre. One full turn takes 1500 ms, repeats without end, and the
     * linear interpolator keeps the speed constant. stopAnimationRadar ends it.
     */
    public static void startAnimationRadar(final View view) {
        if (view == null) return;
        Animation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * clearAnimation stops any animation started on the view, not just the radar spin.
     */
    public static void stopAnimationRadar(View view) {
        if (view == null) return;
        view.clearAnimation();
    }

    /**
     * Loads asynchronously, and the listener plays the animation once the composition arrives.
     * Load failures are not handled here.
     */
    public static void showLoadingAnimationWithJson(final Context context, String url, final LottieAnimationView view) {
        LottieCompositionFactory.fromAsset(context, url).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                view.setComposition(composition);
                view.playAnimation();
            }
        });
    }

    /**
     * Pauses first and then hides the view, so the animation does not keep running out of sight.
     */
    public static void pauseAnimationWithJson(final LottieAnimationView view) {
        view.pauseAnimation();
        view.setVisibility(View.GONE);
    }

    /**
     * Requests a bitmap the size of the real screen, blurs it, and fades it in over 1000 ms. If
     * the URL fails, the drawable resource is loaded blurred as the error image. The context must
     * be an Activity for the OutOfMemoryError branch.
     */
    public static void loadWallpaperWithGlide(final Context context, ImageView imageView, int drawable, String spo, String url, RequestListener<Drawable> listener) {
        if (context == null || imageView == null) {
            return;
        }
        final int screenHeight = ScreenUtils.getRealScreenHeight(context);
        final int screenWidth = ScreenUtils.getScreenWidth(context);
        try {
            ViewPropertyTransition.Animator animationObject = new ViewPropertyTransition.Animator() {
                @Override
                public void animate(View view) {
                    // here, we just use the entire view for the fade animation
                    view.setAlpha(0f);
                    ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                    fadeAnim.setDuration(1000);
                    fadeAnim.start();
                }

            };

            // Disk cache ALL keeps both the source and the blurred result, so reopening the screen
            // skips download and blur work.
            GlideApp.with(context)
                    .load(url)
                    .transition(GenericTransitionOptions.with(animationObject))
                    .apply(new RequestOptions().override(screenWidth, screenHeight))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(drawable)
                    .error(GlideApp.with(context)
                            .load(drawable)
                            .transform(new BlurTransformation()))
                    .transform(new BlurTransformation())
                    .listener(listener)
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            // Requests a garbage collection and then finishes the hosting activity when memory
            // runs out.
            System.gc();
            ((Activity) context).finish();
        } catch (Exception e) {
            // Only exceptions thrown while building the request reach here. Load failures go to
            // the listener instead.
            String jsarray = e.getMessage();
            Log.e("error", jsarray);
        }

    }

    /**
     * Shows spo as a low-resolution thumbnail while url loads. Neither request uses the disk
     * cache.
     */
    public static void loadWallpaperPhotoWithGlide(final Context context, ImageView imageView, int drawable, String spo, String url, RequestListener<Drawable> listener) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            GlideApp.with(context)
                    .load(url)
                    .thumbnail(GlideApp.with(context).load(spo)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(drawable))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(drawable)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the placeholder or error
                            // drawable itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the view.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            ((Activity) context).finish();
        } catch (Exception e) {
        }

    }

    /**
     * Applies blur then centerCrop, in that order, with the same 1000 ms fade as the wallpaper
     * loader.
     */
    public static void loadImageWithGlide(final Context context, ImageView imageView, Object object) {
        try {
            ViewPropertyTransition.Animator animationObject = new ViewPropertyTransition.Animator() {
                @Override
                public void animate(View view) {
                    // here, we just use the entire view for the fade animation
                    view.setAlpha(0f);
                    ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                    fadeAnim.setDuration(1000);
                    fadeAnim.start();
                }

            };

            GlideApp.with(context)
                    .load(object)
                    .transition(GenericTransitionOptions.with(animationObject))
                    .transform(new BlurTransformation())
                    .centerCrop()
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            System.gc();
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cross-fades from the previous drawable into the new one. The caller's listener sees success
     * and failure.
     */
    public static void loadImageWithGlide(final Context context, ImageView imageView, Object object, RequestListener<Drawable> listener) {
        try {

            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

            GlideApp
                    .with(context)
                    .load(object)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(listener)
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            System.gc();
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the blue colour resource until the image is ready.
     */
    public static void loadImageWithGlideV2(final Context context, ImageView imageView, Object object) {
        try {
            GlideApp
                    .with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.blue)
                    .into(imageView);
        } catch (OutOfMemoryError e) {
            System.gc();
            ((Activity) context).finish();
        }
    }

    /**
     * centerInside scales the drawable to fit without cropping.
     */
    public static void loadImageWithGlideNotification(final Context context, ImageView imageView, int drawable) {
        try {
            GlideApp.with(context).load(drawable).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.blue).into(imageView);

        } catch (OutOfMemoryError e) {
            System.gc();
            ((Activity) context).finish();
        }
    }

    /**
     * asGif decodes the URL as an animated GIF. A non-GIF source fails through Glide's error path,
     * not with an exception here.
     */
    public static void loadImageWithGlideAnimated(final Context context, ImageView imageView, String url) {
        try {
            GlideApp.with(context)
                    .asGif()
                    .load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.blue).into(imageView);

        } catch (OutOfMemoryError e) {
            System.gc();
            ((Activity) context).finish();
        }
    }

    /**
     * Rounds corners by 20 px after the centre crop, with bg_loaction as the placeholder.
     */
    public static void loadPhotoBorderWithGlide(final Context context, ImageView imageView, int drawable) {
        try {

            GlideApp
                    .with(context)
                    .load(drawable)
                    .centerCrop()
                    .placeholder(R.drawable.bg_loaction)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(imageView);

        } catch (OutOfMemoryError e) {
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeat count 1 plays the animation twice, so the view makes two full turns in 1 s.
     */
    public static void rotateView(final ImageView view) {
        Animation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setRepeatCount(1);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
    }

    /**
     * The circle diameter is the screen width minus 48 dp. For example, 1080 px wide at density 3
     * gives 1080 - 144 = 936, so the radius is 468. The context must be an Activity.
     */
    public static void drawCircleLogo(final Context context, final CardView cardview) {
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int sizeCircle = (int) (width - convertDpToPx(48, context));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizeCircle, sizeCircle);
        lp.gravity = Gravity.CENTER;
        cardview.setRadius(sizeCircle / 2);
    }

    /**
     * Diameter is the width minus 24 dp. FrameLayout params are set, so the ImageView's parent
     * must be a FrameLayout.
     */
    public static void drawCircleLogoIv(final Context context, final ImageView imageView) {
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int sizeCircle = (int) (width - convertDpToPx(24, context));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizeCircle, sizeCircle);
        lp.gravity = Gravity.CENTER;
        imageView.setLayoutParams(lp);
        imageView.setBackgroundResource(R.drawable.bg_circle_black_transparent);
    }

    /**
     * Diameter is the width minus 64 dp, and the parent must also be a FrameLayout.
     */
    public static void drawCircleLogoLinear(final Context context, final LinearLayout imageView) {
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int sizeCircle = (int) (width - convertDpToPx(64, context));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizeCircle, sizeCircle);
        lp.gravity = Gravity.CENTER;
        imageView.setLayoutParams(lp);
    }

    /**
     * On API 26 and above, creates a low-importance channel and promotes the service to foreground
     * with a minimal notification. Below 26 it does nothing.
     */
    public static void notificationServicesWithAndroid_O(Service context) {
        // ms % 10000 + 1 gives 1..10000. The +1 keeps the ID away from 0, which startForeground
        // rejects.
        int notificationId = (int) ((System.currentTimeMillis() % 10000)) + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getPackageName() + ".service";
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Creating a channel with an existing ID has no harmful effect, so this may run on
                // every service start.
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_LOW));
            }
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(context.getApplicationInfo().icon);
            Notification notification = builder.build();
            context.startForeground(notificationId, notification);
        }
    }

    public static <T> T parserWrapped(T t, Class<T> tClass) {
        try {
            return (T) new ObjectOfJson<>(tClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a JSON array through DataPlaceHelper's ListOfJson type. Any exception gives an empty
     * ArrayList, not null.
     */
    public static <T> List<T> toList(String json, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, new DataPlaceHelper.ListOfJson(tClass));
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * The ParameterizedType's raw type is tClass, so Gson reads the JSON as tClass. Any parse
     * error gives null.
     */
    public static <T> T parserObject(String json, Class<T> tClass) {
        Gson gson = new Gson();
        try {
            return gson.<T>fromJson((String) new String(json), new Utils.ObjectOfJson(tClass));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reports tClass as both the raw type and the single type argument, so Foo describes Foo<Foo>.
     * The owner is null, as for a top-level type.
     */
    public static class ObjectOfJson<T> implements ParameterizedType {

        private Class<T> wrapped;

        public ObjectOfJson(Class<T> wrapper) {
            this.wrapped = wrapper;

        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return wrapped;
        }
    }

    /**
     * Any dialog this class is already showing is dismissed first, so at most one progress dialog
     * from here is visible. Exceptions from showing are logged.
     */
    public static void showProgress(Context context, String message) {
        dismissCurrentDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.show();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Shared by showProgress and dismissCurrentDialog, and reset to null after each dismissal.
     */
    private static ProgressDialog progressDialog;

    /**
     * Safe to call when nothing is showing: it only dismisses a non-null, showing dialog and then
     * clears the reference.
     */
    public static void dismissCurrentDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            progressDialog = null;
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Describes ArrayList<tClass> for Gson: the raw type is ArrayList and tClass is its single
     * argument.
     */
    public static class ListOfJson<T> implements ParameterizedType {

        private Class<?> wrapped;

        public ListOfJson(Class<T> wrapper) {
            this.wrapped = wrapper;

        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

    }


    /**
     * Form encoding in UTF-8, so a space becomes "+". Null input or an encoding failure returns
     * "".
     */
    public static String urlEncodeString(String input) {
        String output = "";
        if (input != null) {
            try {
                output = URLEncoder.encode(input, "utf-8");
                return output;
            } catch (Exception e) {
            }
        }
        return output;
    }

    /**
     * Null stays null. A decoding failure, such as a bad %-escape, returns the input unchanged.
     */
    public static String urlDecodeString(String input) {
        if (input != null) {
            try {
                input = URLDecoder.decode(input, "utf-8");
            } catch (Exception e) {
            }
        }
        return input;
    }

    // Convert Metric <-> Imperial
    public static double convertFtoC(double degreeInF) {
        // 212 F gives (212 - 32) / 1.8 = 100 C.
        return (degreeInF - 32) / 1.8;
    }

    /**
     * The parameter holds Celsius despite its name: 100 gives 212.
     */
    public static double convertCtoF(double degreeInF) {
        return 1.8 * degreeInF + 32;
    }

    /**
     * Divides by miles per km: 1 gives about 1.609.
     */
    public static double convertMiToKm(double miles) {
        return miles / 0.62137;
    }

    /**
     * 10 km gives 6.21371 mi.
     */
    public static double convertKmToMi(double km) {
        return km * 0.621371;
    }

    /**
     * Scales km/h to m/s: 36 gives about 10.0.
     */
    public static double convertKmToMs(double km) {
        return km * 0.277778;
    }

    /**
     * Multiplies by 2.24, close to the m/s-to-mph factor: 10 gives 22.4.
     */
    public static double convertMiToMph(double km) {
        return km * 2.24;
    }

    /**
     * 10 mph gives 4.4704 m/s.
     */
    public static double convertMphToMs(double mph) {
        return mph * 0.44704;
    }

    /**
     * Multiplies by 1.61, so 10 gives 16.1.
     */
    public static double convertMiToKph(double km) {
        return km * 1.61;
    }

    /**
     * 60 mph gives about 96.56 km/h.
     */
    public static double convertMphToKmh(double km) {
        return km * 1.609344;
    }

    /**
     * Standard pressure 1013.25 mbar gives about 29.92 inHg.
     */
    public static double convertMbarToInHg(double mbar) {
        return mbar * 0.029529983071445;
    }

    /**
     * 1013.25 mbar gives about 760.0 mmHg.
     */
    public static double convertMbarToMmHg(double mbar) {
        return mbar * 0.750061683;
    }

    /**
     * One millibar equals one hectopascal, so the value is returned unchanged.
     */
    public static double convertMbarToHpa(double mbar) {
        return mbar;
    }

    /**
     * 10 m/s gives 22.3694 mph.
     */
    public static double convertMsToMph(double m) {
        return m * 2.23694;
    }

    /**
     * Metres to miles, then per second to per hour: 10 m/s gives about 22.37 mi/h.
     */
    public static double convertMsToMih(double m) {
        return m / 1609.344 * 3600;
    }

    /**
     * Exact inverse of convertMsToMih: 22.37 mi/h gives about 10 m/s.
     */
    public static double convertMihToMs(double mi) {
        return mi / 3600 * 1609.344;
    }

    /**
     * 10 mph gives about 8.69 knots.
     */
    public static double convertMihToKnots(double mi) {
        return mi * 0.86897624190065;
    }

    /**
     * 60 mph gives 88 ft/s.
     */
    public static double convertMihToFts(double mi) {
        return mi * 1.46666667;
    }

    public static double convertInToMillimet(double in) {
        // 1 in / 0.03937 gives about 25.4 mm.
        return in / 0.03937;
    }
}

/*
 * Shows a three-button rating prompt, and decides when to show it from a counter and a disabled
 * flag kept in the app's default SharedPreferences. Callers set the text with chained setters and
 * then call showAfter, which counts each call and shows the dialog once the count reaches the
 * threshold. show refuses while the disabled flag is set. The OK button opens the app's store page
 * and disables the prompt, the never button only disables it, and the later button resets the
 * counter so counting starts again. Any click on these buttons dismisses the dialog.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.rates;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.weather.forcast.accurate.weatherlive.R;

public class FiveStarsDialog implements DialogInterface.OnClickListener, View.OnClickListener {

    private static final String TAG = FiveStarsDialog.class.getSimpleName();
    /**
     * Key for how many showAfter calls have been counted since the last reset.
     */
    private static final String SP_NUM_OF_ACCESS = "numOfAccess";
    /**
     * Key for the flag that, once true, stops show from displaying anything on later runs as well.
     */
    private static final String SP_DISABLED = "disabled";


    SharedPreferences preferences;

    private final Context context;
    private View dialogView;

    private TextView titleTextView;
    private TextView contentTextView;
    private TextView btnNotNow;
    private TextView btnLater;
    private TextView btnOk;
    private AlertDialog alertDialog;

    private String supportEmail;


    /**
     * Null means build falls back to the string resource lbl_title_rates for the title and to
     * DEFAULT_TEXT for the body.
     */
    private String title = null;
    private String rateText = null;

    private static final String DEFAULT_TEXT = "How much do you love our app?";

    private String textNegative = "";
    private String textPositive = "";
    private String textNeutral = "";

    private boolean isForceMode = false;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.supportEmail = supportEmail;
    }


    /**
     * Inflates the layout, applies the title and text fallbacks, and routes all three buttons to
     * this object's onClick. It creates the dialog but does not show it, and each call replaces
     * the views and alertDialog.
     */
    private void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_stars, null);
        String _title = title == null ? context.getString(R.string.lbl_title_rates) : title;
        String _rateText = rateText == null ? DEFAULT_TEXT : rateText;


        contentTextView = dialogView.findViewById(R.id.text_content);
        // The body is parsed as HTML, so markup in the setRateText string renders as styled text.
        contentTextView.setText(Html.fromHtml(_rateText));

        titleTextView = dialogView.findViewById(R.id.text_title);
        titleTextView.setText(_title);
        btnNotNow = dialogView.findViewById(R.id.btn_never);
        btnLater = dialogView.findViewById(R.id.btn_later);
        btnOk = dialogView.findViewById(R.id.btn_ok);

        btnNotNow.setOnClickListener(this);
        btnLater.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        alertDialog = builder.setView(dialogView).create();



    }




    /**
     * apply writes asynchronously, but the in-memory value is visible to the next getBoolean in
     * show straight away.
     */
    private void disable() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SP_DISABLED, true);
        editor.apply();
    }

    /**
     * Tries the market: scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the https store page for the same package name is opened
     * instead. A failure on that second start is not caught.
     */
    private void openMarket() {
        String strAppLink;
        String appPackageName = context.getPackageName();

        try {
            strAppLink = "market://details?id=" + appPackageName;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strAppLink));
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            strAppLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strAppLink));
            context.startActivity(rateIntent);
        }

    }

    private void sendEmail() {
        Intent chooserIntent;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        chooserIntent = Intent.createChooser(intent, "Send mail...");
        context.startActivity(chooserIntent);
    }


    /**
     * Builds and shows only while the disabled flag is unset (it defaults to false).
     */
    private void show() {
        if (!preferences.getBoolean(SP_DISABLED, false)) {
            build();
            alertDialog.show();
        }
    }

    /**
     * Null check needed because alertDialog exists only after build has run.
     */
    public void dismiss() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                openMarket();
                disable();
                break;
            case R.id.btn_never:
                disable();
                break;
            case R.id.btn_later:
                // Resetting to 0 means the next showAfter(days) counts from 1, so the prompt
                // returns after another days calls.
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(SP_NUM_OF_ACCESS, 0);
                editor.apply();
                break;
        }

        // Runs after every branch, including an id that matches no case.
        alertDialog.dismiss();
    }

    public FiveStarsDialog setForceMode(boolean isForceMode) {
        this.isForceMode = isForceMode;
        return this;
    }

    /**
     * Setters return this so calls can chain. build reads title and rateText, so set them before
     * showAfter.
     */
    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }


    public FiveStarsDialog setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    public FiveStarsDialog setTextNegative(String textNegative) {
        this.textNegative = textNegative;
        return this;
    }


    public FiveStarsDialog setTextNeutral(String textNeutral) {
        this.textNeutral = textNeutral;
        return this;
    }


    public FiveStarsDialog setTextPositive(String textPositive) {
        this.textPositive = textPositive;
        return this;
    }


    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The counter counts calls, not elapsed time. With days 0 the dialog shows at once and the
     * counter is untouched. With days 3, the first two calls only store 1 and 2, and the third
     * stores 3 and shows the dialog. Every later call (4, 5, …) also shows it until OK or never
     * disables it or later resets the count.
     */
    public void showAfter(int days) {
        build();
        if (days == 0) {
            show();
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // 0 on first use, before any value has been stored.
        int numOfAccess = preferences.getInt(SP_NUM_OF_ACCESS, 0);
        numOfAccess++;

        editor.putInt(SP_NUM_OF_ACCESS, numOfAccess);
        editor.apply();

        if (numOfAccess >= days) {
            show();
        }
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener negativeReview) {
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener reviewListener) {
        return this;
    }

    public FiveStarsDialog setStarColor(int color) {
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        return this;
    }

}

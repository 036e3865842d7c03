/*
 * Shows a full-screen purchase prompt that picks one of two layouts at random each time it is
 * created. The "later" button closes it. The "try" button starts a subscription on the hosting
 * MainActivity, stores a preference flag under KEY_DISABLE_DIALOG_PREMIUM, then closes the dialog.
 * The dialog window is made transparent with a 12dp inset and can be cancelled by back press or an
 * outside touch.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseDialogFragment;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.Random;

public class DialogOpenAppTrialFragment extends BaseDialogFragment {

    private Context mContext;
    private int positionDialog = 0;

    public static DialogOpenAppTrialFragment newInstance() {
        DialogOpenAppTrialFragment fragment = new DialogOpenAppTrialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public int getLayoutId() {
        // Each call picks one of two layouts with equal chance. Both layouts must contain the two
        // buttons bound in onViewClicked.
        return new Random().nextInt(2) == 0 ?  R.layout.dialog_purchase_first :  R.layout.dialog_purchase_two;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title alert style is applied only on API 22 and above. Older devices keep the
        // default style.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getContext();
        // Reads the stored position, defaulting to 0 when it is absent, before the dialog is
        // built.
        positionDialog = PreferencesHelper.getInstances().getInt("SHOW_DIALOG_PURCHASE_POSITION", mContext, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // 12dp is converted to pixels and used as a transparent inset. Because the last
        // setBackgroundDrawable call wins, this inset drawable replaces the two plain transparent
        // backgrounds set above.
        int inset = Math.round(Utils.convertDpToPx(12, getContext()));
        InsetDrawable insetDrawable = new InsetDrawable(back, inset);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn_later_purchase, R.id.btn_try_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_later_purchase:
                dismiss();
                break;
            case R.id.btn_try_purchase:
                ((MainActivity) mContext).subscriptionForRemoveAds();
                PreferencesHelper.getInstances().setBooleanSPR("KEY_DISABLE_DIALOG_PREMIUM", true, mContext);
                dismiss();
                break;
        }
    }
}

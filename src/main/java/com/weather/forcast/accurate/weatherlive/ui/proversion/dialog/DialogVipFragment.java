/*
 * Shows a full-screen VIP offer dialog with a transparent window. The exit button only dismisses
 * it. The upgrade button asks the hosting activity to start the one-time product purchase, then
 * dismisses. The dialog can be cancelled by back press or by touching outside it.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseDialogFragment;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;

public class DialogVipFragment extends BaseDialogFragment {

    private Context mContext;

    public static DialogVipFragment newInstance() {
        DialogVipFragment fragment = new DialogVipFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_service;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title alert style is applied only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Context is captured here, when the dialog is built, for later use by the upgrade click.
        mContext = getContext();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @OnClick(R.id.btn_exit_dialog)
    public void onExit() {
        // Closes the dialog without starting any purchase.
        dismiss();
    }

    @OnClick(R.id.btn_upgrade)
    public void onViewClicked() {
        ((SettingsActivity) mContext).onPurchaseOnetimeProduct();
        dismiss();
    }
}

/*
 * Shows a bottom-sheet prompt asking the user to rate the app, with a decline button and a rate
 * button. Neither a back press nor a touch outside closes the sheet, so the user leaves it only
 * through one of those buttons. Choosing to rate stores a flag in preferences before calling
 * OtherSettingUtils.rateApps.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.utils.OtherSettingUtils;

public class DialogRateFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    private View view;
    private Context mContext;

    public static DialogRateFragment newInstance() {

        // No arguments are stored; the empty bundle only gives the fragment an arguments object.
        DialogRateFragment fragment = new DialogRateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /*set style*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CoffeeDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setCancelable on the fragment blocks dismissal by back press, and the next line blocks
        // touches outside, so only dismiss() closes the sheet.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();

        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rate_bottom, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Binding attaches the click handlers for both buttons; onDestroyView undoes it.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.tv_no_rate, R.id.tv_rate_us})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by id; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_no_rate:
                dismiss();
                break;
            case R.id.tv_rate_us:
                // The disabled flag is written before rateApps runs, so it is set whatever that
                // call does.
                PreferencesHelper.getInstances().setBooleanSPR("disabled", true, mContext);
                OtherSettingUtils.rateApps(mContext);
                dismiss();
                break;
            default:
                break;
        }
    }
}

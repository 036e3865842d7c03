/*
 * Shows one page of the widget instructions: a description and an image taken from the
 * PreviewWidgets passed to newInstance. That object travels as a Serializable argument, is read
 * back in onCreate and is drawn in onCreateView.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

public class PagerFragment extends BaseFragment {
    @BindView(R.id.tv_description_previews)
    TextView tvDescriptionPreviews;
    @BindView(R.id.iv_previews)
    ImageView ivPreviews;

    private PreviewWidgets mPreview;
    private Context mContext;

    public static PagerFragment newInstance(PreviewWidgets previewWidgets) {
        PagerFragment fragment = new PagerFragment();
        Bundle bundle = new Bundle();
        // Keeping it in the arguments lets the page be rebuilt with the same content when the
        // system recreates the fragment.
        bundle.putSerializable("KEY_PREVIEW_WIDGETS", previewWidgets);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must come from newInstance, because otherwise getArguments returns null
        // here.
        mPreview = (PreviewWidgets) getArguments().getSerializable("KEY_PREVIEW_WIDGETS");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_widget_page;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();

        tvDescriptionPreviews.setText(mPreview.description);
        // previewImage is a drawable resource id, handed to the Glide helper.
        Utils.loadImageWithGlideV2(mContext, ivPreviews, mPreview.previewImage);
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Pages through four widget instruction steps, with a dot indicator and a button that moves
 * forward or, on the last page, pops the back stack. onCreateView builds the step list and hands
 * it to PreviewWidgetsPagerAdapter. setActionForViews listens for page changes so that satePreview
 * can switch the button label between next and OK.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class PreviewWidgetsFragment extends BaseFragment {
    @BindView(R.id.view_pager_preview)
    ViewPager viewPagerPreview;
    @BindView(R.id.indicator_preview)
    CircleIndicator indicatorPreview;
    @BindView(R.id.tv_state_preview)
    TextView tvStatePreview;

    private PreviewWidgetsPagerAdapter mPagerAdapter;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_widget;
    }

    private List<PreviewWidgets> getLists() {
        List<PreviewWidgets> listPreviews = new ArrayList<>();
        // The order of these four entries is the page order, so the fourth is the page where the
        // button reads OK.
        PreviewWidgets preview1 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_1), R.drawable.preview_widget_step_1);
        PreviewWidgets preview2 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_2), R.drawable.preview_widget_step_2);
        PreviewWidgets preview3 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_3), R.drawable.preview_widget_step_3);
        PreviewWidgets preview4 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_4), R.drawable.preview_widget_step_4);
        listPreviews.add(preview1);
        listPreviews.add(preview2);
        listPreviews.add(preview3);
        listPreviews.add(preview4);
        return listPreviews;
    }

    private void initViewPager() {
        mPagerAdapter = new PreviewWidgetsPagerAdapter(getChildFragmentManager());
        viewPagerPreview.setAdapter(mPagerAdapter);
        indicatorPreview.setViewPager(viewPagerPreview);
        // The indicator is attached before the list is added and observes the adapter, so the dots
        // are redrawn when addListPreviews calls notifyDataSetChanged.
        mPagerAdapter.registerDataSetObserver(indicatorPreview.getDataSetObserver());
        mPagerAdapter.addListPreviews(getLists());
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        initViewPager();

    }

    @Override
    public void setActionForViews() {
        viewPagerPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not report the initial page here, so page 0 keeps the label the
                // layout sets until the user moves.
                satePreview(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With four pages, position 3 gets OK and positions 0 to 2 get next.
     */
    private void satePreview(int position) {
        if (position == mPagerAdapter.getCount() - 1) {
            tvStatePreview.setText(mContext.getString(R.string.lbl_ok));
        } else {
            tvStatePreview.setText(mContext.getString(R.string.lbl_next));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Attaching a listener makes the view clickable, so taps on fr_empty are consumed and do
     * nothing.
     */
    @OnClick(R.id.fr_empty)
    public void click() {

    }

    @OnClick(R.id.tv_state_preview)
    public void onViewClicked() {
        // On the last page, index 3 of 4, this pops the back stack. On an earlier page it advances
        // one page, which also fires onPageSelected and updates the label.
        if (viewPagerPreview.getCurrentItem() == mPagerAdapter.getCount() - 1) {
            getFragmentManager().popBackStack();
        } else {
            viewPagerPreview.setCurrentItem(viewPagerPreview.getCurrentItem() + 1);
        }
    }
}

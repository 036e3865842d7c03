/*
 * Builds the home screen's daily forecast section: a two-line chart of each day's high and low
 * temperatures plus two horizontal lists, one showing weather and one rain per day, all fed from
 * the same list of ChartDailyItem. calculatorDataChartDaily fills that list and the shared scale
 * from the Weather, so it must run before the chart is generated and before the adapters are
 * filled; init and refreshSubView both keep that order. Taps on the link or on list items open a
 * details screen, but only from the ad popup's close callback.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.customviews.ChartDailyItem;
import com.weather.forcast.accurate.weatherlive.ui.details.root.RootDetailsFragment;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.adapter.DailyMainAdapter;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.chart.MyFillFormatter;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.chart.TemperatureValueFormatter;
import com.weather.forcast.accurate.weatherlive.utils.ScreenUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyView extends BaseSubView implements DailyMainAdapter.DailyListener {

    @BindView(R.id.tv_more_detail_daily)
    TextView tvDetailDaily;
    @BindView(R.id.tv_title_daily)
    TextView tvTitleDaily;
    @BindView(R.id.scroll_daily_weather)
    HorizontalScrollView scrollDailyWeather;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.fr_chart_view)
    FrameLayout frChartView;
    @BindView(R.id.rv_daily_weather)
    RecyclerView rvDailyWeather;
    @BindView(R.id.rv_daily_rain_weather)
    RecyclerView rvDailyRainWeather;
    private Context mContext;
    private AppUnits appUnits;
    private Weather mWeather;
    private AdManager adManager;
    /**
     * Both adapters are created in initRecyclerViews; refreshRecyclerViews assumes they already
     * exist.
     */
    private DailyMainAdapter mAdapter, mAdapterRain;


    /**
     * Passed to both adapters and read by generateDataLine; it is cleared and refilled in place on
     * each recompute.
     */
    private List<ChartDailyItem> listChartItems = new ArrayList<>();
    /**
     * lastChartIndex is the item count minus one, so -1 for an empty forecast; the chart's label
     * count and width depend on it.
     */
    int timeOffsetMillis = 0, lastChartIndex = 0;

    public DailyView(Context context, Weather weather, AppUnits appUnits) {
        super(context);
        this.mContext = context;
        this.mWeather = weather;
        this.appUnits = appUnits;
        // The offset is hours as text, e.g. "5.5" gives 5.5 × 3,600,000 = 19,800,000 ms. A null or
        // non-numeric value throws here. refreshSubView recomputes it for each new Weather.
        timeOffsetMillis = (int) (Float.parseFloat(this.mWeather.getOffset()) * 60 * 60 * 1000);
        // In any other context adManager stays null, and every detail tap then does nothing beyond
        // tracking.
        if (mContext instanceof MainActivity)
            adManager = ((MainActivity) mContext).getAdManager();
        onCreate();
    }

    /**
     * Rounds each day's high and low, tracks the highest high and the lowest low, and gives every
     * item the same scale. Example: highs 30 and 28 with lows 20 and 18 give maxMax 30, minMin 18
     * and progressMax 12 + 6 = 18. An empty list leaves both at 0, progressMax at 6 and
     * lastChartIndex at -1.
     */
    private void calculatorDataChartDaily() {
        listChartItems.clear();
        List<DataDay> listDaily = mWeather.getDaily().getData();
        List<Integer> dataChartTemMaxMax = new ArrayList<>();
        List<Integer> dataChartTemMaxMin = new ArrayList<>();
        int maxMaxTemperature = 0, minMinTemperature = 0, countDailyInserted = 0;
        for (int i = 0; i < listDaily.size(); i++) {
            double temperatureMax = listDaily.get(i).getTemperatureMax();
            double temperatureMin = listDaily.get(i).getTemperatureMin();
            double maxTemperature = Math.round(temperatureMax);
            double minTemperature = Math.round(temperatureMin);


            //Reset
            if (countDailyInserted == 0) {
                // The first day seeds both extremes instead of comparing with the initial 0;
                // otherwise a forecast entirely below zero would keep a highest high of 0.
                maxMaxTemperature = (int) maxTemperature;
                minMinTemperature = (int) minTemperature;
            }

            //Max
            if (maxMaxTemperature < maxTemperature)
                maxMaxTemperature = (int) maxTemperature;

            //Min
            if (minMinTemperature > minTemperature)
                minMinTemperature = (int) minTemperature;

            dataChartTemMaxMax.add((int) maxTemperature);
            dataChartTemMaxMin.add((int) minTemperature);


            ChartDailyItem chartDailyItem = new ChartDailyItem(maxTemperature, minTemperature);
            chartDailyItem.dataDay = listDaily.get(i);
            listChartItems.add(chartDailyItem);

            countDailyInserted++;
        }




        // Spread between the highest high and the lowest low plus 6; generateDataLine divides by
        // it to place points, and it is never 0.
        int progressMax = Math.abs(maxMaxTemperature - minMinTemperature) + 6;



        for (ChartDailyItem chartDayItem : listChartItems) {
            chartDayItem.setProgressMax(progressMax);
            chartDayItem.setMinMinTemperature(minMinTemperature);
            chartDayItem.setMaxMaxTemperature(maxMaxTemperature);
            chartDayItem.setTimeZone(mWeather.getTimezone());
        }
        lastChartIndex = listChartItems.size() - 1;

    }

    /**
     * Turns each item into two chart points: a high maps to 100 minus its distance below the
     * highest high, a low to its distance above the lowest low, both as percent of progressMax.
     * With maxMax 30, minMin 18 and progressMax 18, a high of 28 gives 100 − 2 × 100/18 ≈ 88.9 and
     * a low of 20 gives 2 × 100/18 ≈ 11.1; the hottest high lands on 100 and the coldest low on 0.
     */
    private void generateDataLine() {
        // Temperatures are scaled to a 0..100 range relative to progressMax
        ArrayList<Entry> lineMaxTemperature = new ArrayList<>();
        double maxTemperatureMonth = 0;
        double oldMaxTemperature = 0;
        int mProgressMax = 0;
        mProgressMax = listChartItems.size();
        double maxMaxTemperature = 0;
        for (int i = 0; i < mProgressMax; i++) {
            ChartDailyItem chartDailyItem = listChartItems.get(i);
            maxMaxTemperature = chartDailyItem.maxMaxTemperature;
            maxTemperatureMonth = chartDailyItem.getMaxTemperature();
            // Every item carries the same progressMax, so the value left after the loop is the
            // scale passed to both value formatters.
            oldMaxTemperature = chartDailyItem.progressMax;
            float val = (float) (100 - ((maxMaxTemperature - maxTemperatureMonth) * (100d / oldMaxTemperature)));
            lineMaxTemperature.add(new Entry(i, val));
        }

        ArrayList<Entry> lineMinTemperature = new ArrayList<>();
        double minTemperatureMonth = 0;
        double minMinTemperature = 0;
        for (int i = 0; i < mProgressMax; i++) {
            ChartDailyItem chartDailyItem1 = listChartItems.get(i);
            minTemperatureMonth = chartDailyItem1.getMinTemperature();
            minMinTemperature = chartDailyItem1.minMinTemperature;
            float val = (float) (Math.abs(minTemperatureMonth - minMinTemperature) * (100d / oldMaxTemperature));
            lineMinTemperature.add(new Entry(i, val));
        }

        LineDataSet mChartHistogramLine;
        LineDataSet mChartHistogramLineMonth;

        // With data sets already present, only their values are swapped; index 0 is the high line
        // and index 1 the low line, matching the order LineData is built in below.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChartHistogramLine = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            mChartHistogramLineMonth = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            mChartHistogramLine.setValues(lineMaxTemperature);
            mChartHistogramLineMonth.setValues(lineMinTemperature);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            mChartHistogramLine = new LineDataSet(lineMaxTemperature, "");
            mChartHistogramLine.setAxisDependency(YAxis.AxisDependency.LEFT);
            mChartHistogramLine.setLineWidth(2f);
            mChartHistogramLine.setCircleRadius(4.5f);
            mChartHistogramLine.setCubicIntensity(2f);
            mChartHistogramLine.setCircleColorHole(ContextCompat.getColor(mContext, R.color.red_chart));
            mChartHistogramLine.setCircleColor(ContextCompat.getColor(mContext, R.color.red_chart));
            mChartHistogramLine.setValueTextSize(14f);
            mChartHistogramLine.setDrawValues(true);
            mChartHistogramLine.setDrawFilled(false);
            // The formatter gets the same reference temperature and scale used to build the
            // points; the extra true argument is passed only for the high line.
            mChartHistogramLine.setValueFormatter(new TemperatureValueFormatter(appUnits, maxMaxTemperature, oldMaxTemperature, true));
            mChartHistogramLine.setColor(ContextCompat.getColor(mContext, R.color.red_chart));
            mChartHistogramLine.setValueTextColor(ContextCompat.getColor(mContext, R.color.yellow));

            mChartHistogramLine.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });

            mChartHistogramLineMonth = new LineDataSet(lineMinTemperature, "");
            mChartHistogramLineMonth.setAxisDependency(YAxis.AxisDependency.LEFT);
            mChartHistogramLineMonth.setLineWidth(2f);
            mChartHistogramLineMonth.setCircleRadius(4.5f);
            mChartHistogramLineMonth.setValueTextSize(14f);
            mChartHistogramLineMonth.setHighLightColor(Color.rgb(244, 117, 117));
            mChartHistogramLineMonth.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
            mChartHistogramLineMonth.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
            mChartHistogramLineMonth.setDrawFilled(false);
            mChartHistogramLineMonth.setDrawValues(true);
            mChartHistogramLineMonth.setDrawCircleHole(true);
            mChartHistogramLineMonth.setColor(ContextCompat.getColor(mContext, R.color.blue_chart));
            mChartHistogramLineMonth.setCircleColorHole(ContextCompat.getColor(mContext, R.color.blue_chart));
            mChartHistogramLineMonth.setCircleColor(ContextCompat.getColor(mContext, R.color.blue_chart));
            mChartHistogramLineMonth.setValueTextColor(ContextCompat.getColor(mContext, R.color.blue_chart));
            mChartHistogramLineMonth.setValueFormatter(new TemperatureValueFormatter(appUnits, minMinTemperature, oldMaxTemperature));
            mChartHistogramLineMonth.setFillFormatter(new MyFillFormatter());


        }
        // Both branches end by wrapping the two sets in a fresh LineData, high line first.
        LineData mData = new LineData(mChartHistogramLine, mChartHistogramLineMonth);
        mChart.setData(mData);


    }


    /**
     * Sets up a chart with no axes, legend, grid or description, fills it via generateDataLine,
     * then widens it so each point lines up with one list cell. It needs calculatorDataChartDaily
     * to have run, because both the label count and the width come from lastChartIndex.
     */
    private void initChart() {
        //Init chart
        mChart.getDescription().setEnabled(false);
        mChart.setScrollContainer(true);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawMarkers(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.setScaleXEnabled(true);
        mChart.setPinchZoom(true);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        YAxis yAxisR = mChart.getAxisRight();
        yAxisR.setEnabled(false);
        XAxis xAxisR = mChart.getXAxis();
        xAxisR.setEnabled(false);
        yAxisR = mChart.getAxisLeft();
        yAxisR.setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setLabelCount(lastChartIndex, true);
        xAxis.setSpaceMin(0.3f);
        xAxis.setSpaceMax(0.1f);
        // Clearing first drops the previous forecast's points before the new ones are generated.
        mChart.clear();
        if (mChart.getLineData() != null) {
            mChart.getLineData().clearValues();
        }
        generateDataLine();
        // The Handler uses the calling thread's looper, and the chart is redrawn 300 ms after the
        // new data has been set.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mChart.invalidate();
            }
        }, 300);
        // The cast requires the chart's parent to be a FrameLayout.
        FrameLayout.LayoutParams mlayoutParam = (FrameLayout.LayoutParams) mChart.getLayoutParams();
        int padding = 15;
        // Column width is the screen width less 15 dp on each side, split into 7, the same formula
        // the lists use. At 1080 px wide and density 3, (1080 − 90) / 7 = 141 px, so 8 days
        // (lastChartIndex 7) give a 987 px chart spanning first to last point.
        int screenWidth = (ScreenUtils.getScreenWidth(mContext) - UtilsLib.convertDPtoPixel(mContext, padding * 2)) / 7;
        mlayoutParam.width = screenWidth * lastChartIndex;
    }

    /**
     * Creates new adapters on every call, so setAppUnits replaces both lists' adapters rather than
     * updating them.
     */
    private void initRecyclerViews() {
        int padding = 15;
        int screenWidth = (ScreenUtils.getScreenWidth(mContext) - UtilsLib.convertDPtoPixel(mContext, padding * 2)) / 7;
        //Init Weather
        mAdapter = new DailyMainAdapter();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvDailyWeather.setLayoutManager(linearLayoutManager);
        rvDailyWeather.setItemAnimator(new DefaultItemAnimator());
        rvDailyWeather.setAdapter(mAdapter);
        rvDailyWeather.setNestedScrollingEnabled(false);
        rvDailyWeather.smoothScrollToPosition(0);
        mAdapter.setTypeWeather(true);
        // Both adapters get the same items, offset and cell width; setTypeWeather(true/false)
        // selects which kind of row each draws, and this view receives their item taps.
        mAdapter.addItemsDaily(listChartItems, timeOffsetMillis, screenWidth, this);
        mAdapter.setViewHolderUnits(appUnits);


        //Init Rain
        mAdapterRain = new DailyMainAdapter();
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvDailyRainWeather.setLayoutManager(linearLayoutManager1);
        rvDailyRainWeather.setItemAnimator(new DefaultItemAnimator());
        rvDailyRainWeather.setAdapter(mAdapterRain);
        rvDailyRainWeather.setNestedScrollingEnabled(false);
        rvDailyRainWeather.smoothScrollToPosition(0);
        mAdapterRain.setTypeWeather(false);
        mAdapterRain.addItemsDaily(listChartItems, timeOffsetMillis, screenWidth, this);
        mAdapterRain.setViewHolderUnits(appUnits);

        // Underlines the localised detail label through an HTML u tag.
        tvDetailDaily.setText(Html.fromHtml(String.format("<u>" + mContext.getString(R.string.lbl_more_detail) + "</u>")));
    }

    /**
     * The click is tracked even when no AdManager exists. Navigation happens only inside
     * onAdsClose, never without an AdManager, and its cast to MainActivity holds because adManager
     * is only set when mContext is a MainActivity.
     */
    private void pushRootDetailsDailyFragment() {
        TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_DAILY_DETAIL");

        if (adManager == null) return;
        adManager.showPopInAppPreviewBack(new OnAdsPopupListenner() {
            @Override
            public void onAdsClose() {
                ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home, RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_DAILY_DETAILS"));
            }

            @Override
            public void onPreloadIfNeed() {
                adManager.reloadAds();
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Same ad-then-navigate flow as the daily version, but the details screen is opened for the
     * tapped item's time.
     */
    private void pushRootDetailsHourlyFragment(long time) {
        TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_HOURLY_DETAIL");
        if (adManager == null) return;
        adManager.showPopInAppPreviewBack(new OnAdsPopupListenner() {
            @Override
            public void onAdsClose() {
                ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home, RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_TIME_MACHINE_DETAILS", time));

            }

            @Override
            public void onPreloadIfNeed() {
                if (adManager != null)
                    adManager.reloadAds();
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Reuses the adapters from initRecyclerViews, so calling it before init throws a
     * NullPointerException.
     */
    private void refreshRecyclerViews() {
        int padding = 15;
        int screenWidth = (ScreenUtils.getScreenWidth(mContext) - UtilsLib.convertDPtoPixel(mContext, padding * 2)) / 7;
        mAdapter.setTypeWeather(true);
        mAdapter.addItemsDaily(listChartItems, timeOffsetMillis, screenWidth, this);
        mAdapter.setViewHolderUnits(appUnits);
        mAdapterRain.setTypeWeather(false);
        mAdapterRain.addItemsDaily(listChartItems, timeOffsetMillis, screenWidth, this);
        mAdapterRain.setViewHolderUnits(appUnits);
    }

    /**
     * Order matters: the items and scale must exist before the chart and the lists read them.
     */
    @Override
    public void init(Context _context) {
        super.init(_context);
        calculatorDataChartDaily();
        initChart();
        initRecyclerViews();
    }

    /**
     * The adapters are null until init has run, hence the checks.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (mAdapterRain != null)
            mAdapterRain.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_more_detail_daily)
    public void onViewClicked() {
        pushRootDetailsDailyFragment();
    }

    @Override
    public void onItemClickDaily() {
        pushRootDetailsDailyFragment();
    }

    @Override
    public void onItemClickDetailsDaily(long time) {
        pushRootDetailsHourlyFragment(time);
    }

    /**
     * Recomputes the items, then refreshes the existing adapters, then rebuilds the chart.
     * timeOffsetMillis is recomputed from the new Weather.
     */
    public void refreshSubView(Weather weather, AppUnits appUnits) {
        this.mWeather = weather;
        // A bad offset throws at this point, with mWeather already replaced but the items, lists
        // and chart still showing the previous forecast.
        timeOffsetMillis = (int) (Float.parseFloat(this.mWeather.getOffset()) * 60 * 60 * 1000);
        this.appUnits = appUnits;
        calculatorDataChartDaily();
        refreshRecyclerViews();
        initChart();
    }

    /**
     * Rebuilds both lists and the chart with the new units but keeps the current items, so
     * calculatorDataChartDaily must already have run.
     */
    public void setAppUnits(AppUnits appUnits) {
        this.appUnits = appUnits;
        initRecyclerViews();
        initChart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_daily_weather;
    }
}

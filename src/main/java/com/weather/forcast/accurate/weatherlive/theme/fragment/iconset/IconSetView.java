/*
 * Sub-view that shows one icon set as a single horizontally scrolling row. The constructor keeps
 * the context, icon list and set index, and init builds a RecyclerView with an IconSetAdapter fed
 * from that list.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.adapter.IconSetAdapter;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

import java.util.List;

@SuppressLint("ViewConstructor")
public class IconSetView extends BaseSubView implements IconSetAdapter.IconSetListener {
    @BindView(R.id.rv_icon_set)
    RecyclerView rvIconSet;

    private Context mContext;
    private int type;
    private List<Integer> listIcon;

    /**
     * The list is stored as given and used when init builds the adapter; all fields are assigned
     * before onCreate() is called.
     */
    public IconSetView(Context context, List<Integer> list, int type) {
        super(context);
        this.mContext = context;
        this.listIcon = list;
        this.type = type;
        onCreate();
    }

    /**
     * The adapter is attached before its data is added, with this view as its item listener;
     * HORIZONTAL lays the icons out side by side.
     */
    private void initRecyclerViews() {
        IconSetAdapter adapter = new IconSetAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvIconSet.setLayoutManager(layoutManager);
        rvIconSet.setItemAnimator(new DefaultItemAnimator());
        rvIconSet.setAdapter(adapter);
        adapter.addListIconSets(listIcon, this);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_icon_set;
    }

    @Override
    public void onItemClick() {

    }
}

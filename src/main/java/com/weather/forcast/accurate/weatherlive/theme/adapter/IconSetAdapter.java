/*
 * Feeds a RecyclerView a list of icon values, one row per entry, each drawn in a weather icon
 * view. addListIconSets replaces the whole list and the click listener together, then redraws
 * every row. onBindViewHolder calls the holder's onBind to show the icon and then onClick to
 * attach the tap handler, so both run on each rebind of a recycled holder. The listener receives
 * no position, so every tap reports the same event whichever icon was touched.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

import java.util.ArrayList;
import java.util.List;

public class IconSetAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private IconSetListener mListener;
    private List<Integer> listIcon;

    public IconSetAdapter() {
        listIcon = new ArrayList<>();
    }

    /**
     * Clearing first means no old entries linger. The entries are added into the adapter's own
     * list, so later changes to icons are not seen until the next call.
     */
    public void addListIconSets(List<Integer> icons, IconSetListener listener) {
        listIcon.clear();
        listIcon.addAll(icons);
        mListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listIcon.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
        holder.onClick(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_icon_set, parent, false);
        return new IconSetHolder(view);
    }


    public interface IconSetListener {
        void onItemClick();
    }


    public class IconSetHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon_set)
        WeatherIconView ivIconSet;

        public IconSetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void onBindData() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // position indexes listIcon directly, so it must stay below getItemCount.
            ivIconSet.setWeatherIcon(listIcon.get(position));
        }

        @Override
        public void onClick(int pos) {

            // Each rebind replaces the previous click listener on the icon view. pos is not used.
            ivIconSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick();
                }
            });
        }
    }
}

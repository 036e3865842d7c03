/*
 * Shows notification themes as rows, each with a preview image and a checkmark on one selected
 * row. The list comes in through addListThemeNotification and the selected index through
 * checkedPosition, and both trigger a full redraw. Each bind reads positionChecked to decide
 * whether to show the checkmark. It also sets a click handler on the card that reports to the
 * listener given by setListener. Reported positions are one greater than the row index, so row 0
 * is reported as 1.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.fragment.notification.ThemeNotification;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThemeNotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ItemThemeNotificationListener mListener;
    private List<ThemeNotification> listThemeNotification;
    /**
     * Index of the row that shows the checkmark. It starts at 0, so the first row is marked until
     * checkedPosition is called, and a value outside the list marks no row.
     */
    private int positionChecked;

    public ThemeNotificationAdapter() {
        listThemeNotification = new ArrayList<>();
    }

    public void addListThemeNotification(List<ThemeNotification> list) {
        listThemeNotification.clear();
        listThemeNotification.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Moving the selection from row 2 to row 4 changes both rows. notifyDataSetChanged redraws
     * every row, which covers the old and the new mark.
     */
    public void checkedPosition(int pos) {
        positionChecked = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listThemeNotification.size();
    }

    public void setListener(ItemThemeNotificationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
        holder.onClick(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_theme, parent, false);
        return new ThemeNotificationHolder(view);
    }


    public interface ItemThemeNotificationListener {
        void onItemClick(int pos);
    }

    public class ThemeNotificationHolder extends BaseViewHolder {

        @BindView(R.id.iv_notification_preview)
        ImageView ivNotification;

        @BindView(R.id.btn_notification_item)
        CardView btnWidget;

        @BindView(R.id.btn_apply_notification)
        TextView btnApplyNotification;

        @BindView(R.id.iv_checked_notification)
        ImageView ivChecked;


        public ThemeNotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBindData() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            Utils.loadImageWithGlideNotification(BaseApp.getAppContext(), ivNotification, listThemeNotification.get(position).previewNotification);

            // Both branches are needed because a recycled holder keeps the visibility from its
            // last row. GONE also drops the checkmark's space on unselected rows.
            if (positionChecked == position) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(int pos) {

            btnWidget.setOnClickListener(view -> {

                // The listener gets pos + 1, so a tap on row index 2 reports 3.
                mListener.onItemClick(pos + 1);

            });
        }
    }
}

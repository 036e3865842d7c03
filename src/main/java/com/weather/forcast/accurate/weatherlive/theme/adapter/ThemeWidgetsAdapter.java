/*
 * Lists widget themes as cards, each showing a shared background picture with the theme's own
 * thumbnail on top. addListThemeWidgets replaces the list and redraws all rows, and setListener
 * supplies the receiver of taps. On every bind the holder loads both images and sets a click
 * handler on the card. That handler passes the tapped entry's clazz value to the listener, so the
 * caller gets a class rather than a row position.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgets;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThemeWidgetsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ItemThemeWidgetListener mListener;
    private List<ThemeWidgets> listThemeWidget;

    public ThemeWidgetsAdapter() {
        listThemeWidget = new ArrayList<>();
    }

    /**
     * Clears and then adds, so the adapter keeps its own list and the list passed in is not held.
     */
    public void addListThemeWidgets(List<ThemeWidgets> list) {
        listThemeWidget.clear();
        listThemeWidget.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listThemeWidget.size();
    }

    public void setListener(ItemThemeWidgetListener listener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_theme, parent, false);
        return new ThemeWidgetHolder(view);
    }


    public interface ItemThemeWidgetListener {
        void onItemClick(Class<?> clazz);
    }

    public class ThemeWidgetHolder extends BaseViewHolder {

        @BindView(R.id.iv_wallpaper_widget)
        ImageView ivWallpaperWidget;

        @BindView(R.id.iv_thumbnail_widget)
        ImageView ivThumbnailWidget;

        @BindView(R.id.btn_widget)
        CardView btnWidget;


        public ThemeWidgetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBindData() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Every row gets the same background drawable; only the thumbnail varies with
            // position.
            Utils.loadImageWithGlide(BaseApp.getAppContext(), ivWallpaperWidget, Integer.valueOf(R.drawable.ic_background_widget));

            Utils.loadImageWithGlideNotification(BaseApp.getAppContext(), ivThumbnailWidget, listThemeWidget.get(position).thumbnailWidget);


        }

        @Override
        public void onClick(int pos) {

            // The entry is read from listThemeWidget when the card is tapped, not at bind time. A
            // tap therefore reports the clazz at index pos in the list held at that moment.
            btnWidget.setOnClickListener(view -> mListener.onItemClick(listThemeWidget.get(pos).clazz));
        }
    }
}

/*
 * Shows a list of widget themes as thumbnail cards and passes a tap on a card to a listener as
 * that card's list position. onCreateViewHolder inflates the same row layout for every view type.
 * onBindViewHolder calls the holder's onBind to set the images, then onClick to attach the tap
 * handler. The list is kept by reference, so its size at bind time decides each row's background.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgets;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;

import java.util.List;

public class WidgetAndNotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private List<ThemeWidgets> listThemeWidget;
  private ItemSubViewWidgetNotificationClickListener mListener;

  public WidgetAndNotificationAdapter(List<ThemeWidgets> listThemes) {
    this.listThemeWidget = listThemes;
  }

  @Override public int getItemCount() {
    return listThemeWidget.size();
  }

  /**
   * Must be set before any card is tapped, because the click handler calls mListener without a
   * null check.
   */
  public void setListener(ItemSubViewWidgetNotificationClickListener mListener) {
    this.mListener = mListener;
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    holder.onBind(position);
    holder.onClick(position);
  }

  @Override public @NonNull BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View viewWidget =
         LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_theme, parent, false);
    return new WidgetAndNotificationHolder(viewWidget);
  }

  public interface ItemSubViewWidgetNotificationClickListener {
    void onItemClick(int position);
  }

  public class WidgetAndNotificationHolder extends BaseViewHolder {

    @BindView(R.id.btn_widget) CardView btnWidget;
    @BindView(R.id.iv_thumbnail_widget) ImageView ivThumbnailWidget;
    @BindView(R.id.iv_wallpaper_widget) ImageView ivBackground;

    public WidgetAndNotificationHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override public void onBind(int position) {
      super.onBind(position);
      try {
        // With fewer than two themes the row background is transparent; with two or more, every
        // row gets the location background drawable.
        if (listThemeWidget.size() < 2) {
          ivBackground.setBackgroundResource(R.color.transparent);
        } else {
          ivBackground.setBackgroundResource(R.drawable.bg_loaction);
        }
        ivThumbnailWidget.setImageResource(listThemeWidget.get(position).thumbnailWidget);
      } catch (OutOfMemoryError e) {
        System.gc();
        DebugLog.logd(e.toString());
      }
    }

    @Override protected void onBindData() {

    }

    @Override public void onClick(int position) {
      // Captures the position from bind time, so a recycled row gets a fresh listener on its next
      // bind.
      btnWidget.setOnClickListener(view -> {
        mListener.onItemClick(position);
      });
    }

  }
}

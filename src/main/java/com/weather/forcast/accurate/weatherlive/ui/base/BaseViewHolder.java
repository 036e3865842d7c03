package com.weather.forcast.accurate.weatherlive.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the app's lists. The adapter calls onBind and then onClick for each position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBindData();

    public abstract void onClick(int position);

    public void onBind(int position) {
        onBindData();
    }
}

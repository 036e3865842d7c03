/*
 * One instruction page, holding its text and a drawable resource id. It is Serializable so it can
 * travel in fragment arguments.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import java.io.Serializable;

public class PreviewWidgets implements Serializable {
    public String description = "";
    public int previewImage;

    public PreviewWidgets(String description, int previewImage) {
        this.description = description;
        this.previewImage = previewImage;
    }

}

/*
 * Four enums list the units the settings can offer, each constant carrying the text shown and
 * stored for it. Each getList builds a new list of those texts in the order of values(), which is
 * declaration order, so a list index and a constant's ordinal match. Nothing here converts values;
 * only the texts are kept.
 */
package com.weather.forcast.accurate.weatherlive.data.model.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The units the app can show. Each type is the text stored in AppUnits and shown after a value;
 * getList gives the types in declaration order, which is the order of the settings toggles.
 */
public class UnitModel {

    public enum Temperature {
        /**
         * AppUnits holds these texts, not the constants, so changing a text leaves settings saved
         * with the old one matching no constant.
         */
        TEMPERATURE_C("°C"),
        TEMPERATURE_F("°F");

        private final String type;

        Temperature(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * A new ArrayList on every call, so a caller may change it without affecting others;
         * Temperature gives ["°C", "°F"], with °C at index 0.
         */
        public static List<String> getList() {
            List<String> list = new ArrayList<>();
            for (Temperature item : values()) {
                list.add(item.getType());
            }
            return list;
        }
    }

    public enum Pressure {
        /**
         * mbar, hPa, inHg and mmHg take indexes 0 to 3; reordering them shifts every index the
         * toggles rely on.
         */
        PRESSURE_MINI_BAR("mbar"),
        PRESSURE_HPA("hPa"),
        PRESSURE_INHG("inHg"),
        PRESSURE_MMHG("mmHg");

        private final String type;

        Pressure(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public static List<String> getList() {
            List<String> list = new ArrayList<>();
            for (Pressure item : values()) {
                list.add(item.getType());
            }
            return list;
        }
    }

    public enum WindSpeed {
        /**
         * WindSpeed.getList() has five items, "km/h" at index 0 and "ft/s" at index 4.
         */
        WIND_SPEED_KM("km/h"),
        WIND_SPEED_MPH("mph"),
        WIND_SPEED_KPH("kph"),
        WIND_SPEED_MS("m/s"),
        WIND_SPEED_FT("ft/s");

        private final String type;

        WindSpeed(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public static List<String> getList() {
            List<String> list = new ArrayList<>();
            for (WindSpeed item : values()) {
                list.add(item.getType());
            }
            return list;
        }
    }

    public enum Distance {
        /**
         * Two choices: "km" at index 0 and "mi" at index 1.
         */
        DISTANCE_KM("km"),
        DISTANCE_MI("mi");

        private final String type;

        Distance(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public static List<String> getList() {
            List<String> list = new ArrayList<>();
            for (Distance item : values()) {
                list.add(item.getType());
            }
            return list;
        }
    }
}

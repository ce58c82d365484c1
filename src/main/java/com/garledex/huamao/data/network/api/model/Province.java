/*
 * A three-level area tree in which a Province holds Cities and each City holds Counties. Every
 * level exposes its name, areaId has no getter at any level, and getters return the child lists
 * directly.
 */
package com.garledex.huamao.data.network.api.model;

import java.util.List;

public class Province {

    private String areaId;

    private String areaName;

    private List<City> cities;

    public static class City {

        private String areaId;

        private String areaName;

        private List<County> counties;

        public static class County {

            private String areaId;

            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it also changes this City.
         */
        public List<County> getCounties() {
            return counties;
        }
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        // Returns the stored list itself, so a caller that modifies it also changes this Province.
        return cities;
    }
}

package com.example.agoldenkey.business.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * One province of the region list in assets/city.json: its name and its cities, each city with its
 * districts.
 */
public class AdressBean implements IPickerViewData {

    /**
     * This name is what the picker shows for the province.
     */
    public String name;
    public List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    /**
     * The picker lists provinces by this text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city: its name and its districts. A district carries only a name.
     */
    public static class CityBean {

        public String name;
        public List<DistrictBean> data;

        public String getName() {
            return name;
        }

        public List<DistrictBean> getData() {
            return data;
        }

        public static class DistrictBean {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}

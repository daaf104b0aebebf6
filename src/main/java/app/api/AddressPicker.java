/*
 * Loads a three-level province, city and district list from the city.json asset and shows it in a
 * wheel picker that reports the chosen names as one slash-joined string. preloadAddressData queues
 * init on loadExecutor. init parses the JSON into provinces, fills the parallel cities and
 * districts lists, then sets dataLoaded through dispatchLoad(LEVEL_CITY). showPicker refuses to
 * open until dataLoaded is true, so a load must be started first. All state is static and shared
 * by every caller.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.agoldenkey.business.mine.bean.AdressBean;
import com.google.gson.Gson;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressPicker{

    /**
     * One bean per province in JSON order; cities.get(i) holds the city names of provinces.get(i),
     * and districts.get(i).get(j) holds the district names of that province's city j.
     */
    public static List<AdressBean> provinces = new ArrayList();
    public static ArrayList<ArrayList<String>> cities = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();

    public static final int LEVEL_PROVINCE = 1;
    public static final int LEVEL_CITY = 2;
    public static final int LEVEL_DISTRICT = 3;
    /**
     * Set only by dispatchLoad(LEVEL_CITY) at the end of loadAddressData; showPicker checks it
     * before reading the lists.
     */
    public static boolean dataLoaded = false;
    /**
     * Core size 0 and maximum 1, so tasks run one at a time on a thread created on demand that
     * ends after 10 idle seconds. Up to three tasks wait in the queue, and the default policy
     * rejects one more by throwing.
     */
    public static ThreadPoolExecutor loadExecutor = new ThreadPoolExecutor(0,
            1, 10, TimeUnit.SECONDS,
            new ArrayBlockingQueue(3),
            new ThreadFactory() {
                @Override
                public Thread newThread(@NotNull Runnable r) {
                    return new Thread(r);
                }
            });
    public static String selectedAddress = "";

    public static void init(Context context) {
        loadAddressData(context);
    }

    /**
     * Runs on the calling thread and adds one entry per province to cities and districts, so their
     * indexes line up with provinces only when both start empty.
     */
    public static void loadAddressData(Context context) {
        String json = AssetReader.readAsset(context,"city.json");
        provinces =  parseAddressJson(context, json);
        for(int i = 0; i < provinces.size(); i++) {
            ArrayList<String> options1Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options2Items_01 = new ArrayList<>();
            for(int j = 0; j < provinces.get(i).getData().size(); j++) {
                String cityName = provinces.get(i).getData().get(j).getName();
                options1Items_01.add(cityName);
                ArrayList<String> options3Items_01 = new ArrayList<>();
                for(int k = 0; k < provinces.get(i).getData().get(j).getData().size(); k++) {
                    options3Items_01.add(provinces.get(i).getData().get(j).getData().get(k).getName());
                }
                options2Items_01.add(options3Items_01);
            }
            cities.add(options1Items_01);
            districts.add(options2Items_01);
        }

        // Reached even when parsing failed, since parseAddressJson catches its own errors;
        // dataLoaded then becomes true over whatever was parsed.
        dispatchLoad(context, LEVEL_CITY);
    }

    public static void preloadAddressData(Context context) {
        dispatchLoad(context, LEVEL_PROVINCE);
    }

    /**
     * LEVEL_PROVINCE schedules a load in the background, LEVEL_CITY marks loading finished, and
     * LEVEL_DISTRICT or any other value does nothing.
     */
    public static void dispatchLoad(Context context, int level) {

        switch(level) {
            case LEVEL_PROVINCE:
                /**
                 * 在后台线程加载地区数据
                 */
                loadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        init(context);
                    }
                });
                break;

            case LEVEL_CITY:
                dataLoaded = true;
                break;
            case LEVEL_DISTRICT:
                break;
        }
    }

    /**
     * level sets how many wheels appear and how many names go into the result: LEVEL_PROVINCE
     * gives "province", LEVEL_CITY gives "province/city", and any other value gives
     * "province/city/district".
     */
    public static void showPicker(Context context, int level, AddressCallback callback) {

        if(context instanceof Activity){
            Activity activity = (Activity)context;
            if (null != activity.getCurrentFocus()) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        if(!dataLoaded) {
            Toast.makeText(context, "请等在地区数据加载完毕", Toast.LENGTH_SHORT).show();
            return;
        }

        // options1, options2 and options3 are the selected wheel indexes into provinces,
        // cities.get(options1) and districts.get(options1).get(options2); options4 is not used.
        OptionsPickerView pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, options2, options3, options4) -> {

            String city = "";
            String district = "";
            String province = provinces.size() > 0 ?
                    provinces.get(options1).getPickerViewText() : "";

            // An empty city or district list leaves that name empty instead of indexing into it.
            // For example, at LEVEL_CITY with province "A" and city "B", the callback gets "A/B".
            if (cities.size() > 0 && cities.get(options1).size() > 0) {
                city = cities.get(options1).get(options2);
            }
            if (cities.size() > 0 && districts.get(options1).size() > 0 &&
                    districts.get(options1).get(options2).size() > 0) {
                district = districts.get(options1).get(options2).get(options3);
            }
            if(level == LEVEL_PROVINCE) {
                selectedAddress = province;
                callback.onSelected(selectedAddress);
            }else if(level == LEVEL_CITY) {
                selectedAddress = province + "/" + city;
                callback.onSelected(selectedAddress);
            }else{
                selectedAddress = province + "/" + city + "/" + district;
                callback.onSelected(selectedAddress);
            }

        })
                .setTitleText("")
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(16)
                .build();

        if(level == LEVEL_PROVINCE){
            pvCustomOptions.setPicker(provinces);
        }else if(level == LEVEL_CITY){
            pvCustomOptions.setPicker(provinces, cities);
        }else{
            pvCustomOptions.setPicker(provinces, cities, districts);
        }

        pvCustomOptions.show();

    }

    /**
     * Parses json as an array of objects and maps each one to an AdressBean with Gson. Any
     * exception stops the loop, prints the stack trace and calls dispatchLoad(LEVEL_DISTRICT),
     * which does nothing. The beans parsed so far are then returned, possibly none.
     */
    public static ArrayList<AdressBean> parseAddressJson(Context context,String json) {
        ArrayList<AdressBean> subjectBeanList = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(json);
            Gson gson = new Gson();
            for(int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                AdressBean subjectBean = gson.fromJson(jsonobject.toString(), AdressBean.class);
                subjectBeanList.add(subjectBean);
            }
        }catch(Exception e){
            e.printStackTrace();
            dispatchLoad(context, LEVEL_DISTRICT);
        }
        return subjectBeanList;
    }
}

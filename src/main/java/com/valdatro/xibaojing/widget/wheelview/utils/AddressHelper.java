/*
 * Lazily created single instance that parses a JSON array of provinces from the app's assets with
 * Gson. It flattens the array into a list of province names and a map from each name to its city
 * names, then takes the first province and its first city as defaults. Callers get the instance
 * from getInstance and must call initAddress before reading the public fields, which start empty
 * and stay unchanged if the asset cannot be read.
 */
package com.valdatro.xibaojing.widget.wheelview.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.utils.LogUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市数据（单例），启动时从assets里的province.json读入，供省市选择框使用
 */
public class AddressHelper {

    private static final String ADDRESS_FILE = "province.json";

    private static AddressHelper sInstance;

    /**
     * 全部省份名称
     */
    public ArrayList<String> mProvinces = new ArrayList<>();
    /**
     * 省份名称 → 该省的城市名称
     */
    public Map<String, ArrayList<String>> mCitiesMap = new HashMap<>();
    /**
     * 默认选中的省份、城市（第一个省及其第一个城市）
     */
    public String mCurrentProvinceName;
    public String mCurrentCityName;

    private AddressHelper() {
    }

    /**
     * Synchronized so two threads making the first call at once still create only one instance.
     */
    public static synchronized AddressHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AddressHelper();
        }
        return sInstance;
    }

    /**
     * 读取并解析省市数据
     */
    public void initAddress() {
        List<Province> provinces;
        try (Reader reader = new InputStreamReader(MyApplication.getContext().getAssets().open(ADDRESS_FILE), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            LogUtils.getInstance().error("读取省市数据失败：" + e);
            return;
        }
        // Clearing first lets initAddress run again without doubling entries; a repeated province
        // name is listed twice, but its later city list replaces the earlier one in the map.
        mProvinces.clear();
        mCitiesMap.clear();
        for (Province province : provinces) {
            mProvinces.add(province.name);
            ArrayList<String> cities = new ArrayList<>();
            for (City city : province.city) {
                cities.add(city.name);
            }
            mCitiesMap.put(province.name, cities);
        }
        // With an empty array both defaults stay as they were, null on the first run.
        if (!provinces.isEmpty()) {
            mCurrentProvinceName = provinces.get(0).name;
            mCurrentCityName = provinces.get(0).city.get(0).name;
        }
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
    }
}

/*
 * Loads a two-level region list from a JSON asset chosen by the UI language and shows it in a
 * two-column linked options picker. show runs the whole chain on the calling thread: initJsonData
 * reads the asset through getJson, turns it into beans with parseData, builds a parallel list of
 * child-name lists, and then showCityPickerView builds and shows the picker. The chosen pair of
 * names goes to the listener set through setSelectListener, which must be set before the user
 * confirms or the choice is dropped.
 */
package com.gartavo.qiudai.module.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gartavo.qiudai.module.bean.CityLocationBean;
import com.netease.nim.uikit.util.LanguageUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LocationPickerView {

    /**
     * Every call rereads and reparses the asset and builds a new picker; nothing is cached between
     * calls.
     */
    public void show(Context context){
        initJsonData(context);
    }

    /**
     * Optional; when it is null, a confirmed selection is silently ignored.
     */
    private ItemSelectListener selectListener;

    private void showCityPickerView(Context context, final List<CityLocationBean> options1Items, final ArrayList<ArrayList<String>> options2Items) {//弹出条件选择器
        OptionsPickerView pvCityPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 can index both lists because options2Items was built in the same order
                // as options1Items, so index i of each describes the same parent entry; an empty
                // list yields "" instead of an out-of-range get.
                String city = options1Items.size()>0?options1Items.get(options1).getName():"";
                // If the chosen parent has no children, county becomes "" rather than calling
                // get(option2) on an empty list.
                String county = (options2Items.size()>0
                        && options2Items.get(options1).size() > 0)?options2Items.get(options1).get(option2):"";
                if (selectListener != null){
                    selectListener.select(city,county);
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvCityPicker.setPicker(options1Items,options2Items);//二级联动选择器
        pvCityPicker.show();
    }

    private void initJsonData(Context context) {
        ArrayList<CityLocationBean> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // Only the simplified-Chinese check picks city_zh_rCN.json; every other locale falls
        // through to the traditional file.
        String JsonData = LanguageUtil.isZH_rCN()?getJson(context, "city_zh_rCN.json"):getJson(context, "city_zh_rTW.json");
        ArrayList<CityLocationBean> jsonBean = parseData(JsonData);
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getState().size(); c++) {
                String cityName = jsonBean.get(i).getState().get(c).getName();
                cityList.add(cityName);
            }
            options2Items.add(cityList);
        }
        // A missing or unparsable asset leaves jsonBean empty, and then no picker is shown at all.
        if (jsonBean.size() > 0 && options2Items.size() > 0 ){
            showCityPickerView(context, jsonBean, options2Items);
        }
    }

    /**
     * Each array element is turned back into a string and mapped to a bean with Gson one at a
     * time. On any exception the entries parsed so far are returned, so a bad element cuts the
     * list short instead of failing the call.
     */
    private ArrayList<CityLocationBean> parseData(String result) {
        ArrayList<CityLocationBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityLocationBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityLocationBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Lines are joined with no separator, which JSON tolerates; on IOException whatever was read
     * so far, possibly "", is returned.
     */
    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns this so it can be chained before show().
     */
    public LocationPickerView setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface ItemSelectListener{
        void select(String item1,String item2);
    }
}

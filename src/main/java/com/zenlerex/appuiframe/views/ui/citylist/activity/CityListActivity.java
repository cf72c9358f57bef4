/*
 * Builds its whole UI in code as a single ListView. A non-selectable header holds the optional
 * located and recent sections, and the rows are the fixed CITIES list in pinyin order, each letter
 * group opened by a grey label. Every click path ends in choose(), which stores the city, posts
 * the bus event and finishes the activity.
 */
package com.zenlerex.appuiframe.views.ui.citylist.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.model.WeatherEven;
import com.zenlerex.appuiframe.views.ui.citylist.db.DatabaseHelper;
import com.zenlerex.appuiframe.views.ui.citylist.utils.DensityUtil;
import com.zenlerex.appuiframe.views.ui.citylist.utils.PingYinUtil;
import com.zenlerex.appuiframe.views.ui.citylist.view.NoScrollGridView;
import com.zenlerex.baselibrary.rxbus.RxBus;
import com.zenlerex.baselibrary.rxbus.RxEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * City picker: the located city (extra "city"), the recently chosen cities, then every city grouped
 * by the first letter of its pinyin. A choice is stored in recent_city and posted as
 * WeatherEven.ON_WEATHER_LOAD with the city name, which the weather header loads.
 */
public class CityListActivity extends AppCompatActivity {

    /**
     * Display order comes from sortByPinyin, not from the order of this array.
     */
    static final String[] CITIES = {"北京", "上海", "天津", "重庆", "广州", "深圳", "佛山", "东莞", "珠海",
            "杭州", "宁波", "温州", "南京", "苏州", "无锡", "合肥", "福州", "厦门", "南昌", "济南", "青岛",
            "郑州", "武汉", "长沙", "南宁", "海口", "成都", "贵阳", "昆明", "拉萨", "西安", "兰州", "西宁",
            "银川", "乌鲁木齐", "呼和浩特", "太原", "石家庄", "沈阳", "大连", "长春", "哈尔滨", "香港", "澳门", "台北"};

    /**
     * Supplies the recent cities and records each choice.
     */
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.city_list_title);
        databaseHelper = new DatabaseHelper(this);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        String located = getIntent().getStringExtra("city");
        // The located section is left out when the extra is missing or empty.
        if (!TextUtils.isEmpty(located)) {
            header.addView(label(getString(R.string.city_located), true));
            TextView locatedView = label(located, false);
            locatedView.setOnClickListener(v -> choose(located));
            header.addView(locatedView);
        }
        // The recent section appears only when the helper returns a city; up to 3 are asked for,
        // matching the grid's 3 columns.
        List<String> recent = databaseHelper.getRecentCities(3);
        if (!recent.isEmpty()) {
            header.addView(label(getString(R.string.city_recent), true));
            NoScrollGridView grid = new NoScrollGridView(this, null);
            grid.setNumColumns(3);
            grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, recent));
            // Grid positions index straight into recent, since the grid has no header.
            grid.setOnItemClickListener((parent, view, position, id) -> choose(recent.get(position)));
            header.addView(grid);
        }

        List<String> cities = sortByPinyin(Arrays.asList(CITIES));
        ListView listView = new ListView(this);
        // isSelectable is false, so the header is never reported as a clicked row; it is added
        // before setAdapter, which older Android versions require.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new CityAdapter(cities));
        listView.setOnItemClickListener((parent, view, position, id) ->
                choose(cities.get(position - listView.getHeaderViewsCount())));
        setContentView(listView);
    }

    private void choose(String city) {
        // The city is stored before the event is posted, and the activity finishes last.
        databaseHelper.insertCity(city);
        RxBus.getDefault().post(RxEvent.createEnumEvent(WeatherEven.ON_WEATHER_LOAD, city));
        finish();
    }

    static List<String> sortByPinyin(List<String> cities) {
        List<String> sorted = new ArrayList<>(cities);
        // Compares the whole pinyin strings, computing each one again on every comparison.
        Collections.sort(sorted, (a, b) -> PingYinUtil.getPingYin(a).compareTo(PingYinUtil.getPingYin(b)));
        return sorted;
    }

    static String letterOf(String city) {
        return PingYinUtil.converterToFirstSpell(city).substring(0, 1).toUpperCase();
    }

    private TextView label(String text, boolean section) {
        TextView view = new TextView(this);
        // Section labels get 4dp of vertical padding and city rows 12dp, both with 16dp on the
        // left.
        int padding = DensityUtil.dp2px(this, section ? 4 : 12);
        view.setPadding(DensityUtil.dp2px(this, 16), padding, 0, padding);
        view.setText(text);
        // Text is 13sp for section labels and 16sp for city rows, and only section labels get the
        // grey background.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, section ? 13 : 16);
        if (section) {
            view.setBackgroundColor(Color.LTGRAY);
        }
        return view;
    }

    /**
     * One row per city; the first city of each letter shows the letter above it.
     */
    private class CityAdapter extends BaseAdapter {
        private final List<String> cities;

        CityAdapter(List<String> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the list is fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String city = cities.get(position);
            String letter = letterOf(city);
            LinearLayout row = new LinearLayout(CityListActivity.this);
            row.setOrientation(LinearLayout.VERTICAL);
            // A letter label goes on the first row and on any row whose letter differs from the
            // row above; this depends on the list being sorted, so that equal letters sit next to
            // each other.
            if (position == 0 || !letter.equals(letterOf(cities.get(position - 1)))) {
                row.addView(label(letter, true));
            }
            row.addView(label(city, false));
            return row;
        }
    }
}

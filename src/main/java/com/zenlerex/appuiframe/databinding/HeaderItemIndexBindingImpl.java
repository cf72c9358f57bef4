/*
 * Fills a weather header layout from one weather response object. The constructor maps the
 * inflated view tree into a slot array, picks out each view and schedules a first bind. setWeather
 * and invalidateAll record pending work in the shared mDirtyFlags bitmask under a lock on this
 * binding. executeBindings later takes and clears that mask, reads texts and an icon code from the
 * response, and writes them into the text views, three view visibilities and the icon image.
 * Nothing on the response itself is observed, so a changed response only shows after setWeather is
 * called again.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

/**
 * Concrete binding for the header layout; mWeather, ivCondIcon, tvTemp and tvWeather are inherited
 * from HeaderItemIndexBinding.
 */
public class HeaderItemIndexBindingImpl extends HeaderItemIndexBinding {

    /**
     * No included layouts, so the slot mapping builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id and placed in the slots
     * listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 12 hold the weather container, the temperature container and the divider;
        // they follow the nine bound views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_weather, 10);
        sViewsWithIds.put(R.id.ll_temp, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvPm25;
    @NonNull
    private final android.widget.TextView pm25Layout;
    @NonNull
    private final android.widget.TextView tvTmpMinMax;
    @NonNull
    private final android.widget.TextView tmpMinMaxLayout;
    @NonNull
    private final android.widget.TextView tvHum;
    @NonNull
    private final android.widget.TextView humLayout;

    public HeaderItemIndexBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array: slot 0 is the root layout, slots 1
        // to 9 the bound views, slots 10 to 12 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HeaderItemIndexBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets typed references for its public fields; each index must match the
        // slot mapBindings used, or the cast fails at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Clearing each bound view's tag removes the marker the slot mapping read, leaving the tag
        // free afterwards.
        this.ivCondIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPm25 = (android.widget.TextView) bindings[4];
        this.tvPm25.setTag(null);
        this.pm25Layout = (android.widget.TextView) bindings[5];
        this.pm25Layout.setTag(null);
        this.tvTmpMinMax = (android.widget.TextView) bindings[6];
        this.tvTmpMinMax.setTag(null);
        this.tmpMinMaxLayout = (android.widget.TextView) bindings[7];
        this.tmpMinMaxLayout.setTag(null);
        this.tvHum = (android.widget.TextView) bindings[8];
        this.tvHum.setTag(null);
        this.humLayout = (android.widget.TextView) bindings[9];
        this.humLayout.setTag(null);
        this.tvTemp.setTag(null);
        this.tvWeather.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first executeBindings pass even if no weather is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.weather == variableId) {
            setWeather((com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weather);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the dirty mask in one locked step, so a setter that runs during this pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse weather = mWeather;
        java.lang.String weatherPM25Text = null;
        java.lang.String weatherTemText = null;
        java.lang.String weatherHumText = null;
        java.lang.String weatherTmpMinMaxText = null;
        java.lang.String weatherCityCondText = null;
        java.util.List<com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse.HeWeather5Bean> weatherHeWeather5 = null;
        com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse.HeWeather5Bean weatherHeWeather5Get0 = null;
        com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse.HeWeather5Bean.NowBean weatherHeWeather5Get0Now = null;
        com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse.HeWeather5Bean.NowBean.CondBean weatherHeWeather5Get0NowCond = null;
        java.lang.String condCode = null;
        java.lang.String ivCondIconUrlCondCode = null;
        java.lang.String ivCondIconUrlCondCodePng = null;
        boolean weatherPM25TextNotNull = false;
        boolean weatherHumTextNotNull = false;
        boolean weatherTmpMinMaxTextNotNull = false;
        int pm25LayoutVisibility = 0;
        int humLayoutVisibility = 0;
        int tmpMinMaxLayoutVisibility = 0;

        // Mask 0x3 covers both the weather bit and the invalidate-all bit, so values are
        // recomputed when either is set; with a null weather every text stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (weather != null) {
                // read weather.PM25Text
                weatherPM25Text = weather.getPM25Text();
                // read weather.temText
                weatherTemText = weather.getTemText();
                // read weather.humText
                weatherHumText = weather.getHumText();
                // read weather.tmpMinMaxText
                weatherTmpMinMaxText = weather.getTmpMinMaxText();
                // read weather.HeWeather5
                weatherHeWeather5 = weather.HeWeather5;
                // read weather.cityCondText
                weatherCityCondText = weather.getCityCondText();
            }


            // read weather.PM25Text != null
            weatherPM25TextNotNull = (weatherPM25Text) != (null);
            // read weather.humText != null
            weatherHumTextNotNull = (weatherHumText) != (null);
            // read weather.tmpMinMaxText != null
            weatherTmpMinMaxTextNotNull = (weatherTmpMinMaxText) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherPM25TextNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherHumTextNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(weatherTmpMinMaxTextNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // getFromList returns null for a null list or an index outside it, so an empty
            // HeWeather5 list yields no first entry and the icon chain stops there.
            if (weatherHeWeather5 != null) {
                // read weather.HeWeather5.get(0)
                weatherHeWeather5Get0 = getFromList(weatherHeWeather5, 0);
            }
            // read weather.PM25Text != null ? View.VISIBLE : View.GONE
            pm25LayoutVisibility = ((weatherPM25TextNotNull) ? (View.VISIBLE) : (View.GONE));
            // read weather.humText != null ? View.VISIBLE : View.GONE
            humLayoutVisibility = ((weatherHumTextNotNull) ? (View.VISIBLE) : (View.GONE));
            // read weather.tmpMinMaxText != null ? View.VISIBLE : View.GONE
            tmpMinMaxLayoutVisibility = ((weatherTmpMinMaxTextNotNull) ? (View.VISIBLE) : (View.GONE));


            // Each link from the first entry to now to cond to code is null-checked, so a missing
            // link leaves condCode null instead of throwing.
            if (weatherHeWeather5Get0 != null) {
                // read weather.HeWeather5.get(0).now
                weatherHeWeather5Get0Now = weatherHeWeather5Get0.now;
            }


            if (weatherHeWeather5Get0Now != null) {
                // read weather.HeWeather5.get(0).now.cond
                weatherHeWeather5Get0NowCond = weatherHeWeather5Get0Now.cond;
            }


            if (weatherHeWeather5Get0NowCond != null) {
                // read weather.HeWeather5.get(0).now.cond.code
                condCode = weatherHeWeather5Get0NowCond.code;
            }
            // read ivCondIcon.getResources().getString(R.string.heweather_cond_icon_url) + condCode
            ivCondIconUrlCondCode = ivCondIcon.getResources().getString(R.string.heweather_cond_icon_url) + condCode;
            // read ivCondIconUrlCondCode + ".png"
            ivCondIconUrlCondCodePng = ivCondIconUrlCondCode + ".png";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when the mask matched 0x3, and every value comes from the
            // same snapshot of mWeather.
            com.zenlerex.appuiframe.utils.ImgLoadUtil.setImageUrl(this.ivCondIcon, ivCondIconUrlCondCodePng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPm25, weatherPM25Text);
            // pm25Layout is VISIBLE only when the PM2.5 text is non-null, otherwise GONE; for
            // example, a response with a humidity text but no PM2.5 text shows humLayout and hides
            // pm25Layout.
            this.pm25Layout.setVisibility(pm25LayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTmpMinMax, weatherTmpMinMaxText);
            this.tmpMinMaxLayout.setVisibility(tmpMinMaxLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHum, weatherHumText);
            this.humLayout.setVisibility(humLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, weatherTemText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, weatherCityCondText);
        }
    }

    /**
     * Returns false because this binding tracks no observable fields (local field count 0), so no
     * field change ever marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Retrofit interface for a weather query and two IP-location lookups, plus a Builder for its
 * client and the Gson-mapped reply types. The weather call is resolved against HOST, while the two
 * lookups carry absolute URLs that replace it. WeatherResponse wraps a list of HeWeather5Bean and
 * offers getters that build display strings from the first element only, returning null whenever a
 * link on the path is missing. Gson fills every nested bean by field name, so each field must keep
 * the exact name of its JSON key.
 */
package com.zenlerex.appuiframe.http;

import com.zenlerex.baselibrary.utils.AppUtils;
import com.zenlerex.baselibrary.utils.LogUtil;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HeweatherApi {
    /**
     * Base for relative paths such as the weather endpoint; the two IP endpoints ignore it.
     */
    String HOST = "https://free-api.heweather.com";

    /**
     * city and key are sent as query parameters, and Gson parses the reply into WeatherResponse.
     */
    @GET("v5/weather")
    Observable<HeweatherApi.WeatherResponse> getWeather(@Query("city") String city, @Query("key") String key);

    /**
     * The absolute URL overrides HOST, and the body comes back as a raw String through the scalars
     * converter.
     */
    @GET("http://www.3322.org/dyndns/getip")
    Observable<String> getIP();

    /**
     * Also absolute; Gson parses the JSON reply into Location.
     */
    @GET("http://api.map.baidu.com/location/ip")
    Observable<Location> getIPFromBaidu(@Query("ak") String ak);

    /**
     * Static factory for this interface's Retrofit instance; ApiManager creates the service from
     * it once in init.
     */
    class Builder {

        /**
         * Each call builds a new OkHttp client and Retrofit instance.
         */
        public static Retrofit createRetrofit() {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message ->
                    LogUtil.d(message));
            loggingInterceptor.setLevel(AppUtils.isDebug() ? HttpLoggingInterceptor.Level
                    .BODY : HttpLoggingInterceptor.Level.NONE);

            // Unlike the BmobUserApi client, this one adds no token or application headers, only
            // these two interceptors.
            httpClientBuilder.addInterceptor(new LocalHostInterceptor());
            httpClientBuilder.addInterceptor(loggingInterceptor);

            // Scalars comes before Gson, so the String reply of getIP stays raw while the other
            // reply types go to Gson.
            return new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(HeweatherApi.HOST)
                    .addConverterFactory(ScalarsConverterFactory.create()) //支持类型String
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build()).build();
        }

    }

    /**
     * Top-level weather reply; every getter reads only element 0 of its list.
     */
    class WeatherResponse {
        /**
         * Named exactly like the reply's top-level key so Gson can fill it; after a rename it
         * stays null and every getter returns null.
         */
        public List<HeWeather5Bean> HeWeather5;

        /**
         * Walks the list, element 0, basic.city, now and now.cond.txt, and returns null at the
         * first missing link, such as an empty list or a reply without now.
         */
        public String getCityCondText() {
            // 广州 晴

            if (HeWeather5 != null && HeWeather5.size() > 0 && HeWeather5.get(0) != null
                    && HeWeather5.get(0).basic != null
                    && HeWeather5.get(0).basic.city != null && HeWeather5.get(0).now != null
                    && HeWeather5.get(0).now.cond != null && HeWeather5.get(0).now.cond.txt !=
                    null) {

                return HeWeather5.get(0).basic.city + " " + HeWeather5.get(0).now.cond.txt;
            } else {
                return null;
            }
        }

        /**
         * Uses the current reading now.tmp, so a value of "21" becomes "21℃".
         */
        public String getTemText() {
            // 24℃
            if (HeWeather5 != null && HeWeather5.size() > 0 && HeWeather5.get(0) != null
                    && HeWeather5.get(0).now != null && HeWeather5.get(0).now.tmp != null) {
                return HeWeather5.get(0).now.tmp + "℃";
            } else {
                return null;
            }
        }

        /**
         * Needs both aqi.city.pm25 and aqi.city.qlty and joins them with one space, so a pm25 of
         * "13" gives "13 " followed by the quality text.
         */
        public String getPM25Text() {
            // 22 优
            if (HeWeather5 != null && HeWeather5.size() > 0 && HeWeather5.get(0) != null
                    && HeWeather5.get(0).aqi != null && HeWeather5.get(0).aqi.city != null
                    && HeWeather5.get(0).aqi.city.pm25 != null && HeWeather5.get(0).aqi.city.qlty
                    != null) {
                return HeWeather5.get(0).aqi.city.pm25 + " " + HeWeather5.get(0).aqi.city.qlty;
            } else {
                return null;
            }
        }

        /**
         * Reads only the first daily forecast entry; a min of "15" and a max of "25" give
         * "15-25℃".
         */
        public String getTmpMinMaxText() {
            // 18-29℃
            if (HeWeather5 != null && HeWeather5.size() > 0 && HeWeather5.get(0) != null
                    && HeWeather5.get(0).daily_forecast != null && HeWeather5.get(0)
                    .daily_forecast.size() > 0 &&
                    HeWeather5.get(0).daily_forecast.get(0) != null && HeWeather5.get(0)
                    .daily_forecast.get(0).tmp != null) {
                return HeWeather5.get(0).daily_forecast.get(0).tmp.min + "-" +
                        HeWeather5.get(0).daily_forecast.get(0).tmp.max + "℃";
            } else {
                return null;
            }
        }

        /**
         * Takes humidity from the first daily forecast entry, not from now.hum, so a value of "58"
         * gives "58%".
         */
        public String getHumText() {
            // 92%
            if (HeWeather5 != null && HeWeather5.size() > 0 && HeWeather5.get(0) != null
                    && HeWeather5.get(0).daily_forecast != null && HeWeather5.get(0)
                    .daily_forecast.size() > 0 &&
                    HeWeather5.get(0).daily_forecast.get(0) != null && HeWeather5.get(0)
                    .daily_forecast.get(0).hum != null) {
                return HeWeather5.get(0).daily_forecast.get(0).hum + "%";
            } else {
                return null;
            }
        }

        /**
         * One element of the weather reply: location data, current conditions, daily and hourly
         * forecasts, air quality and suggestions. Every value is a String even where it looks
         * numeric, so callers must parse before comparing or doing arithmetic. A key missing from
         * the JSON leaves its field null.
         */
        public static class HeWeather5Bean {
            /**
             * basic : {"city":"广州","cnty":"中国","id":"CN101280101","lat":"23.13344193","lon":
             * "113.27099609","update":{"loc":"2018-02-03 11:52","utc":"2018-02-03 03:52"}}
             * daily_forecast : [{"astro":{"mr":"17:27","ms":"04:56","sr":"07:18","ss":
             * "18:05"},"cond":{"code_d":"100","code_n":"305","txt_d":"晴","txt_n":"小雨"},"date":
             * "2018-02-03","hum":"58","pcpn":"0.0","pop":"0","pres":"1021","tmp":{"max":"25",
             * "min":"15"},"uv":"6","vis":"20","wind":{"deg":"223","dir":"西南风","sc":"4-5","spd":
             * "26"}},{"astro":{"mr":"17:51","ms":"05:55","sr":"07:17","ss":"18:06"},"cond":
             * {"code_d":"305","code_n":"501","txt_d":"小雨","txt_n":"雾"},"date":"2018-02-04",
             * "hum":"69","pcpn":"25.1","pop":"100","pres":"1021","tmp":{"max":"20","min":"14"},
             * "uv":"6","vis":"10","wind":{"deg":"308","dir":"西北风","sc":"4-5","spd":"27"}},
             * {"astro":{"mr":"18:14","ms":"06:40","sr":"07:15","ss":"18:06"},"cond":{"code_d":
             * "501","code_n":"305","txt_d":"雾","txt_n":"小雨"},"date":"2018-02-05","hum":"78",
             * "pcpn":"5.1","pop":"79","pres":"1019","tmp":{"max":"20","min":"14"},"uv":"6",
             * "vis":"8","wind":{"deg":"213","dir":"西南风","sc":"4-5","spd":"32"}}]
             * hourly_forecast : [{"cond":{"code":"998","txt":"未知"},"date":"2018-02-03 14:00",
             * "hum":"51","pop":"7","pres":"1018","tmp":"26","wind":{"deg":"234","dir":"西南风",
             * "sc":"13","spd":"20"}},{"cond":{"code":"998","txt":"未知"},
             * "date":"2018-02-03 17:00","hum":"62","pop":"0","pres":"1018","tmp":"23",
             * "wind":{"deg":"238","dir":"西南风","sc":"4-5","spd":"25"}},{"cond":{"code":"100",
             * "txt":"晴"},"date":"2018-02-03 20:00","hum":"69","pop":"0","pres":"1019",
             * "tmp":"20","wind":{"deg":"223","dir":"西南风","sc":"4-5","spd":"27"}}]
             * now : {"cond":{"code":"100","txt":"晴"},"fl":"18","hum":"44","pcpn":"0","pres":
             * "1020","tmp":"21","vis":"20","wind":{"deg":"248","dir":"西南风","sc":"13","spd":
             * "18"}}
             * status : ok
             * aqi : {"city":{"aqi":"31","co":"0.6","no2":"36","o3":"92","pm10":"35","pm25":"13",
             * "qlty":"优","so2":"4"}}
             * suggestion : {"comf":{"brf":"热","txt":"（待更新）白天天气热，着短套装、T恤等夏季服装。"
             * },"cw":{"brf":"较适宜","txt":"（待更新）较适宜洗车，未来一天无雨，风力较小，擦洗一新的汽车至少能保持一天。"},
             * "drsg":{"brf":"舒适","txt":"（待更新）各种风格的服饰都有，完全随你喜欢，但是还是要注意少穿，不要成为低头族的一员"},
             * "flu":{"brf":"较易发","txt":"（待更新）昼夜温差较大，较易发生感冒，请适当增减衣服。体质较弱的朋友请注意防护。"},
             * "sport":{"brf":"运动舒适","txt":"（待更新）气候多样，寻求庇护的长跑选手会比较干燥"},
             * "trav":{"brf":"适宜","txt":"（待更新）温度适宜，帅哥美女强烈推荐你去逛一逛"},"uv":{"brf":"中等","txt":"（待更新）紫外线强度中等,建议涂擦SPF在12-15之间、PA+的防晒护肤品。"}}
             */

            public BasicBean basic;
            /**
             * Only index 0 is read, by getTmpMinMaxText and getHumText.
             */
            public List<DailyForecastBean> daily_forecast;
            /**
             * No getter in WeatherResponse reads this list.
             */
            public List<HourlyForecastBean> hourly_forecast;
            /**
             * Source of the condition text and the current temperature.
             */
            public NowBean now;
            /**
             * Kept as the raw status text; the getters do not consult it.
             */
            public String status;
            /**
             * No getter reads this; each of its parts is its own small type.
             */
            public SuggestionBean suggestion;
            /**
             * Source of getPM25Text through aqi.city.
             */
            public AqiBean aqi;

            /**
             * Location part of the element; getCityCondText reads only its city.
             */
            public static class BasicBean {
                /**
                 * city : 广州
                 * cnty : 中国
                 * id : CN101280101
                 * lat : 23.13344193
                 * lon : 113.27099609
                 * update : {"loc":"2018-02-03 11:52","utc":"2018-02-03 03:52"}
                 */

                public String city;
                public String cnty;
                public String id;
                /**
                 * Coordinates stay as strings, as sent in the reply.
                 */
                public String lat;
                public String lon;
                public UpdateBean update;

                /**
                 * Holds two time strings as text; nothing here parses them into date types.
                 */
                public static class UpdateBean {
                    /**
                     * loc : 2018-02-03 11:52
                     * utc : 2018-02-03 03:52
                     */

                    public String loc;
                    public String utc;
                }
            }

            /**
             * Seven advice entries, each mapped to its own class with the same two-string shape; a
             * key absent from the JSON leaves that field null.
             */
            public static class SuggestionBean {
                /**
                 * comf : {"brf":"热","txt":"（待更新）白天天气热，着短套装、T恤等夏季服装。"}
                 * cw : {"brf":"较适宜","txt":"（待更新）较适宜洗车，未来一天无雨，风力较小，擦洗一新的汽车至少能保持一天。"}
                 * drsg : {"brf":"舒适","txt":"（待更新）各种风格的服饰都有，完全随你喜欢，但是还是要注意少穿，不要成为低头族的一员"}
                 * flu : {"brf":"较易发","txt":"（待更新）昼夜温差较大，较易发生感冒，请适当增减衣服。体质较弱的朋友请注意防护。"}
                 * sport : {"brf":"运动舒适","txt":"（待更新）气候多样，寻求庇护的长跑选手会比较干燥"}
                 * trav : {"brf":"适宜","txt":"（待更新）温度适宜，帅哥美女强烈推荐你去逛一逛"}
                 * uv : {"brf":"中等","txt":"（待更新）紫外线强度中等,建议涂擦SPF在12-15之间、PA+的防晒护肤品。"}
                 */

                public ComfBean comf;
                public CwBean cw;
                public DrsgBean drsg;
                public FluBean flu;
                public SportBean sport;
                public TravBean trav;
                public UvBean uv;

                /**
                 * Same brf and txt pair as its six siblings; the classes are separate types, so a
                 * change to one does not reach the others.
                 */
                public static class ComfBean {
                    /**
                     * brf : 热
                     * txt : （待更新）白天天气热，着短套装、T恤等夏季服装。
                     */

                    public String brf;
                    public String txt;
                }

                public static class CwBean {
                    /**
                     * brf : 较适宜
                     * txt : （待更新）较适宜洗车，未来一天无雨，风力较小，擦洗一新的汽车至少能保持一天。
                     */

                    public String brf;
                    public String txt;
                }

                public static class DrsgBean {
                    /**
                     * brf : 舒适
                     * txt : （待更新）各种风格的服饰都有，完全随你喜欢，但是还是要注意少穿，不要成为低头族的一员
                     */

                    public String brf;
                    public String txt;
                }

                public static class FluBean {
                    /**
                     * brf : 较易发
                     * txt : （待更新）昼夜温差较大，较易发生感冒，请适当增减衣服。体质较弱的朋友请注意防护。
                     */

                    public String brf;
                    public String txt;
                }

                public static class SportBean {
                    /**
                     * brf : 运动舒适
                     * txt : （待更新）气候多样，寻求庇护的长跑选手会比较干燥
                     */

                    public String brf;
                    public String txt;
                }

                public static class TravBean {
                    /**
                     * brf : 适宜
                     * txt : （待更新）温度适宜，帅哥美女强烈推荐你去逛一逛
                     */

                    public String brf;
                    public String txt;
                }

                public static class UvBean {
                    /**
                     * brf : 中等
                     * txt : （待更新）紫外线强度中等,建议涂擦SPF在12-15之间、PA+的防晒护肤品。
                     */

                    public String brf;
                    public String txt;
                }
            }

            /**
             * Current conditions; supplies cond.txt and tmp to the getters, while the hum here is
             * not the value getHumText shows.
             */
            public static class NowBean {
                /**
                 * cond : {"code":"100","txt":"晴"}
                 * fl : 18
                 * hum : 44
                 * pcpn : 0
                 * pres : 1020
                 * tmp : 21
                 * vis : 20
                 * wind : {"deg":"248","dir":"西南风","sc":"13","spd":"18"}
                 */

                public CondBean cond;
                public String fl;
                public String hum;
                public String pcpn;
                public String pres;
                /**
                 * String temperature that getTemText appends the degree sign to.
                 */
                public String tmp;
                public String vis;
                public WindBean wind;

                /**
                 * Holds one code and one text; getCityCondText shows only txt and leaves the code
                 * as received.
                 */
                public static class CondBean {
                    /**
                     * code : 100
                     * txt : 晴
                     */

                    public String code;
                    public String txt;
                }

                /**
                 * Current wind values, all kept as strings.
                 */
                public static class WindBean {
                    /**
                     * deg : 248
                     * dir : 西南风
                     * sc : 13
                     * spd : 18
                     */

                    public String deg;
                    public String dir;
                    public String sc;
                    public String spd;
                }
            }

            /**
             * Wrapper whose city object holds the air readings; getPM25Text needs both this and
             * city to be non-null.
             */
            public static class AqiBean {
                /**
                 * city : {"aqi":"31","co":"0.6","no2":"36","o3":"92","pm10":"35","pm25":"13",
                 * "qlty":"优","so2":"4"}
                 */

                public CityBean city;

                /**
                 * Every reading arrives as a string, and only pm25 and qlty are used by the
                 * getters.
                 */
                public static class CityBean {
                    /**
                     * aqi : 31
                     * co : 0.6
                     * no2 : 36
                     * o3 : 92
                     * pm10 : 35
                     * pm25 : 13
                     * qlty : 优
                     * so2 : 4
                     */

                    public String aqi;
                    public String co;
                    public String no2;
                    public String o3;
                    public String pm10;
                    public String pm25;
                    public String qlty;
                    public String so2;
                }
            }

            /**
             * One day of the daily forecast list; the getters use only the first entry's tmp and
             * hum.
             */
            public static class DailyForecastBean {
                /**
                 * astro : {"mr":"17:27","ms":"04:56","sr":"07:18","ss":"18:05"}
                 * cond : {"code_d":"100","code_n":"305","txt_d":"晴","txt_n":"小雨"}
                 * date : 2018-02-03
                 * hum : 58
                 * pcpn : 0.0
                 * pop : 0
                 * pres : 1021
                 * tmp : {"max":"25","min":"15"}
                 * uv : 6
                 * vis : 20
                 * wind : {"deg":"223","dir":"西南风","sc":"4-5","spd":"26"}
                 */

                public AstroBean astro;
                /**
                 * Typed as CondBeanX because the daily condition has four fields rather than the
                 * two of the current one.
                 */
                public CondBeanX cond;
                /**
                 * Date kept as the reply's text.
                 */
                public String date;
                public String hum;
                public String pcpn;
                public String pop;
                public String pres;
                /**
                 * Holds the day's min and max, which getTmpMinMaxText joins.
                 */
                public TmpBean tmp;
                public String uv;
                public String vis;
                public WindBeanX wind;

                /**
                 * Four time strings kept as text, with field names matching the JSON keys.
                 */
                public static class AstroBean {
                    /**
                     * mr : 17:27
                     * ms : 04:56
                     * sr : 07:18
                     * ss : 18:05
                     */

                    public String mr;
                    public String ms;
                    public String sr;
                    public String ss;
                }

                public static class CondBeanX {
                    /**
                     * code_d : 100
                     * code_n : 305
                     * txt_d : 晴
                     * txt_n : 小雨
                     */

                    public String code_d;
                    public String code_n;
                    public String txt_d;
                    public String txt_n;
                }

                /**
                 * Both bounds are strings, so comparing them as numbers needs parsing first.
                 */
                public static class TmpBean {
                    /**
                     * max : 25
                     * min : 15
                     */

                    public String max;
                    public String min;
                }

                /**
                 * Same four keys as NowBean.WindBean but declared as its own type.
                 */
                public static class WindBeanX {
                    /**
                     * deg : 223
                     * dir : 西南风
                     * sc : 4-5
                     * spd : 26
                     */

                    public String deg;
                    public String dir;
                    public String sc;
                    public String spd;
                }
            }

            /**
             * One entry of the hourly forecast list; no getter in WeatherResponse reads these
             * entries.
             */
            public static class HourlyForecastBean {
                /**
                 * cond : {"code":"998","txt":"未知"}
                 * date : 2018-02-03 14:00
                 * hum : 51
                 * pop : 7
                 * pres : 1018
                 * tmp : 26
                 * wind : {"deg":"234","dir":"西南风","sc":"13","spd":"20"}
                 */

                public CondBeanXX cond;
                public String date;
                public String hum;
                public String pop;
                public String pres;
                public String tmp;
                public WindBeanXX wind;

                /**
                 * Same code and txt shape as NowBean.CondBean but declared separately.
                 */
                public static class CondBeanXX {
                    /**
                     * code : 998
                     * txt : 未知
                     */

                    public String code;
                    public String txt;
                }

                /**
                 * Separate copy of the wind shape for hourly entries.
                 */
                public static class WindBeanXX {
                    /**
                     * deg : 234
                     * dir : 西南风
                     * sc : 13
                     * spd : 20
                     */

                    public String deg;
                    public String dir;
                    public String sc;
                    public String spd;
                }
            }
        }
    }

    /**
     * Reply of the IP location endpoint, parsed by Gson. status is an int, so an absent key leaves
     * 0 rather than null, while content stays null when its key is missing.
     */
    class Location {

        /**
         * address : CN|广东|广州|None|CHINANET|0|0
         * content : {"address":"广东省广州市","address_detail":{"city":"广州市","city_code":257,
         * "district":"","province":"广东省","street":"","street_number":""},"point":{"x":
         * "113.28064468","y":"23.12516397"}}
         * status : 0
         */

        public String address;
        public ContentBean content;
        public int status;

        /**
         * Nested content: a summary address string, its structured parts and a coordinate point.
         */
        public static class ContentBean {
            /**
             * address : 广东省广州市
             * address_detail : {"city":"广州市","city_code":257,"district":"","province":
             * "广东省","street":"","street_number":""}
             * point : {"x":"113.28064468","y":"23.12516397"}
             */

            public String address;
            public AddressDetailBean address_detail;
            public PointBean point;

            public static class AddressDetailBean {
                /**
                 * city : 广州市
                 * city_code : 257
                 * district :
                 * province : 广东省
                 * street :
                 * street_number :
                 */

                public String city;
                /**
                 * The only numeric field in this object; Gson needs a JSON number here, and an
                 * absent key leaves 0.
                 */
                public int city_code;
                public String district;
                public String province;
                public String street;
                public String street_number;
            }

            /**
             * Coordinates kept as strings; convert them before any numeric use.
             */
            public static class PointBean {
                /**
                 * x : 113.28064468
                 * y : 23.12516397
                 */

                public String x;
                public String y;
            }
        }
    }
}

/*
 * Persists the chosen IoTSmart.Country as five separate string entries in the NoSQL store named by
 * Country_Data, and rebuilds a Country from them. setCountry writes the areaName, code, pinyin,
 * isoCode and domainAbbreviation fields, and getCountry reads the same five keys back into a fresh
 * Country. Both methods must therefore keep using identical key constants. Callers reach the
 * shared instance through get().
 */
package com.zenlerex.alinklibrary.database

import com.aliyun.iot.aep.sdk.IoTSmart
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.utils.LogUtil

class CountrySelectData {


    /**
     * Creates one shared instance lazily on the first get() call. The !! in get() does not throw,
     * because getInstance assigns the instance before returning it.
     */
    companion object {
        private var instance: CountrySelectData? = null
        private fun setInstance(data: CountrySelectData) {
            instance = data
        }
        private fun getInstance(): CountrySelectData? {
            if (null === instance) {
                instance = CountrySelectData()
            }
            return instance
        }
        fun get(): CountrySelectData{
            return getInstance()!!
        }
    }

    /**
     * Names the store that holds all five country entries. The constants below are the per-field
     * keys that getCountry and setCountry share.
     */
    private val Country_Data = "ALI_COUNTRYL_DATA"
    private val Country_AreaName = "Country_AreaName"
    private val Country_Code = "Country_Code"
    private val Country_PinYin = "Country_PinYin"
    private val Country_IsoCode = "Country_IsoCode"
    private val Country_DoMainAbbreviation = "Country_DoMainAbbreviation"


    private lateinit var areaName:String
    private lateinit var code:String
    private lateinit var pinyin:String
    private lateinit var isoCode:String
    private lateinit var domainAbbreviation:String

    /**
     * Missing keys come back as empty strings, so a Country is returned even if setCountry never
     * ran. Any stored non-String value makes the read throw.
     */
    fun getCountry(): IoTSmart.Country{
        areaName = NoSQL.db(Country_Data).get(Country_AreaName,"")
        code =  NoSQL.db(Country_Data).get(Country_Code,"")
        pinyin = NoSQL.db(Country_Data).get(Country_PinYin,"")
        isoCode = NoSQL.db(Country_Data).get(Country_IsoCode,"")
        domainAbbreviation = NoSQL.db(Country_Data).get(Country_DoMainAbbreviation,"")

        val country = IoTSmart.Country()
        country.areaName = areaName
        country.code = code
        country.domainAbbreviation = domainAbbreviation
        country.isoCode = isoCode
        country.pinyin = pinyin
        LogUtil.d("getCountry（）调用， areaName: ${country.areaName}")

        return country
    }

    /**
     * Writes each field under its own key with five separate set calls, so a later getCountry
     * rebuilds a Country carrying these values.
     */
    fun setCountry(country: IoTSmart.Country){

        NoSQL.db(Country_Data).set(Country_AreaName,country.areaName)
        NoSQL.db(Country_Data).set(Country_Code,country.code)
        NoSQL.db(Country_Data).set(Country_PinYin,country.pinyin)
        NoSQL.db(Country_Data).set(Country_IsoCode,country.isoCode)
        NoSQL.db(Country_Data).set(Country_DoMainAbbreviation,country.domainAbbreviation)
        System.out.println("Country_Data , setCountry ： "+country.areaName)
    }


}

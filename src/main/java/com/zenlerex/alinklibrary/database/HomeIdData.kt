/*
 * Maps each user string to a home id in the HOME_ID_DATA store, through the shared instance that
 * get() returns.
 */
package com.zenlerex.alinklibrary.database

import com.zenlerex.baselibrary.database.NoSQL

class HomeIdData {


    companion object {
        private var instance: HomeIdData? = null
        private fun setInstance(data: HomeIdData) {
            instance = data
        }
        private fun getInstance(): HomeIdData? {
            if (null === instance) {
                instance = HomeIdData()
            }
            return instance
            }
        fun get(): HomeIdData{
            return getInstance()!!
        }
    }

    private val HOME_ID_DATA = "HOME_ID_DATA"

    private lateinit var homeId:String


    /**
     * The user string is used directly as the key. An empty string is passed as the fallback for a
     * user that setHomeId has not stored.
     */
    fun getHomeId(user:String):String{
        homeId = NoSQL.db(HOME_ID_DATA).get(user, "")
        System.out.println("$HOME_ID_DATA , homeId ： $homeId")

        return homeId
    }

    fun setHomeId(user:String,homeId: String){
        NoSQL.db(HOME_ID_DATA).set(user,homeId)
        System.out.println("$HOME_ID_DATA , setHomeId ： "+homeId)
    }


}

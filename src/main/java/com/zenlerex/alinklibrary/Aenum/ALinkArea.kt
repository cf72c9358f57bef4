/*
 * Service region with an integer code: CHINA is 1, OTHER is 0.
 */
package com.zenlerex.alinklibrary.Aenum

enum class ALinkArea(val region:Int){
    CHINA(1),
    OTHER(0)
}

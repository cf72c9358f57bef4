/*
 * API version constants, each carrying its dotted version string, from 1.0.0 to 1.0.9 in order.
 */
package com.zenlerex.alinklibrary.Aenum

enum class AliApiVersion(val version:String){
    ApiVersion_1_0_0("1.0.0"),
    ApiVersion_1_0_1("1.0.1"),
    ApiVersion_1_0_2("1.0.2"),
    ApiVersion_1_0_3("1.0.3"),
    ApiVersion_1_0_4("1.0.4"),
    ApiVersion_1_0_5("1.0.5"),
    ApiVersion_1_0_6("1.0.6"),
    ApiVersion_1_0_7("1.0.7"),
    ApiVersion_1_0_8("1.0.8"),
    ApiVersion_1_0_9("1.0.9")
}

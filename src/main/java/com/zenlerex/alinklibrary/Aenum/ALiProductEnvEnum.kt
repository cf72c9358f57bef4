package com.zenlerex.alinklibrary.Aenum

/**
 * app的环境
 */
enum class ALiProductEnvEnum(val evn: String){
    // 开发环境
    PRODUCT_ENV_DEV("develop"),

    // 线上环境
    PRODUCT_ENV_PROD("production");
}

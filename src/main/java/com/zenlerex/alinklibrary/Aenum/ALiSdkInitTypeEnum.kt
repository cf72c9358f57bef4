package com.zenlerex.alinklibrary.Aenum

//初始化模式，根据需要选择一种模式
enum class ALiSdkInitTypeEnum{
    // 分步骤初始化
    SubstepInitalization,

    // 统一初始化
    UnifiedInitalization,
}

/*
 * Holds a list of scenes as a single string value.
 */
package com.zenlerex.alinklibrary.model

data class ADSceneList(
    val sceneList:String
)

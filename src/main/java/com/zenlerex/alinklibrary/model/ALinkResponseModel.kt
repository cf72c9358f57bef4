/*
 * Holds a response's code, id, message and untyped payload, each nullable.
 */
package com.zenlerex.alinklibrary.model

data class ALinkResponseModel(
    val code: Int?,
    val id: String?,
    val message: String?,
    val data: Any?
)

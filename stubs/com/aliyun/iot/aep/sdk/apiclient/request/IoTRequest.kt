/* Stand-in for the Aliyun IoT API request (Kotlin, so that callers read the version as `aPIVersion`). */
package com.aliyun.iot.aep.sdk.apiclient.request

interface IoTRequest {
    val scheme: String?
    val host: String?
    val path: String?
    val aPIVersion: String?
    val authType: String?
    val params: Map<String, Any?>?
}

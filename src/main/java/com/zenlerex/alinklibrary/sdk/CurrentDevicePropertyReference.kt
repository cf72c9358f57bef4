package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ADevice
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to currentDevice on the given ALinkDevice. get and set read and write that
 * property.
 */
class CurrentDevicePropertyReference(receiver: ALinkDevice)
    : MutablePropertyReference0(receiver) {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ALinkDevice::class.java)

    /**
     * The owner, name and signature must match ALinkDevice's currentDevice getter.
     */
    override fun getSignature() = "getCurrentDevice()Lcom/zenlerex/alinklibrary/model/ADevice;"

    override fun getName() = "currentDevice"

    override fun get(): Any? = (receiver as ALinkDevice).currentDevice

    /**
     * A value that is not an ADevice, including null, fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as ALinkDevice).currentDevice = value as ADevice
    }
}

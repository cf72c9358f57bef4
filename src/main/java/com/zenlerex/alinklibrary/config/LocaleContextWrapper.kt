package com.zenlerex.alinklibrary.config

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import com.zenlerex.alinklibrary.manager.ALinkProductManager

/**
 * Gives a screen the app's chosen language: NoSQL "language_type" as ALinkProductManager reads it
 * (0 follows the system, 1 en-US, 2 ru-RU).
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): ContextWrapper {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(ALinkProductManager.language)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}

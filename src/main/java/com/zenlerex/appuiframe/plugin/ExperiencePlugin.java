/*
 * An EventChannel stream handler whose onListen and onCancel both do nothing, so this class sends
 * no events.
 */
package com.zenlerex.appuiframe.plugin;

import io.flutter.plugin.common.EventChannel;

public class ExperiencePlugin implements EventChannel.StreamHandler {
    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {

    }

    @Override
    public void onCancel(Object arguments) {

    }
}

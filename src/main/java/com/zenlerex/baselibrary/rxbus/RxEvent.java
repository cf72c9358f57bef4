/*
 * Builds the EnumEvent values posted on RxBus: an enum constant naming the event plus optional
 * data.
 */
package com.zenlerex.baselibrary.rxbus;

public class RxEvent {

    public static EnumEvent createEnumEvent(Enum<?> type) {
        // Null data matches any handler's second parameter in RxBus.
        return new EnumEvent(type, null);
    }

    public static EnumEvent createEnumEvent(Enum<?> type, Object data) {
        return new EnumEvent(type, data);
    }

    /**
     * An event named by an enum constant, with optional data.
     */
    public static class EnumEvent {
        private final Enum<?> type;
        private final Object data;

        public EnumEvent(Enum<?> type, Object data) {
            this.type = type;
            this.data = data;
        }

        public Enum<?> getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}

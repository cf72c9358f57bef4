// Replacement of Jolyglot: turns objects to JSON and back, for RxCache.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}

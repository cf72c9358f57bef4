// Replacement of RxCache2: using(providers) implements a providers interface. Each method takes the
// loader Observable (and optionally a DynamicKey) and answers from the record kept under
// "method name + key" while it is fresh (see LifeCache); otherwise it subscribes the loader and keeps
// what it emits, in memory and as a JSON file in the cache folder (so it outlives the process).
package io.rx_cache2.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.LifeCache;
import io.victoralbertos.jolyglot.JolyglotGenerics;

/**
 * Proxies a providers interface. Each record is read from memory, and from its file on the first
 * read; an unreadable file counts as no record. Among the arguments only the loader Observable and
 * a DynamicKey have any effect, so RxCache's EvictProvider and DynamicKeyGroup change nothing
 * here. The return type's type argument is taken as the data type, so Reply return types, which
 * RxCache supports, are not. A stale record is deleted before the loader runs, so a failing loader
 * leaves nothing cached.
 */
public final class RxCache {
    private final File cacheDir;
    private final JolyglotGenerics jolyglot;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(File cacheDir, JolyglotGenerics jolyglot) {
        this.cacheDir = cacheDir;
        this.jolyglot = jolyglot;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) return method.invoke(RxCache.this, args);
                        return provide(method, args);
                    }
                });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String key = method.getName();
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) loader = castObservable(arg);
            else if (arg instanceof DynamicKey) key += "$d$" + ((DynamicKey) arg).getDynamicKey();
        }
        if (loader == null) throw new IllegalArgumentException(method.getName() + " has no loader Observable");
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? 0 : life.timeUnit().toMillis(life.duration());
        final Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final String recordKey = key;
        final Observable<Object> load = loader;
        return Observable.defer(() -> {
            Record record = read(recordKey);
            if (record != null && (record.lifeMillis == 0
                    || System.currentTimeMillis() - record.persistedAt < record.lifeMillis)) {
                return Observable.just(jolyglot.fromJson(record.data, type));
            }
            evict(recordKey);
            return load.doOnNext(value -> write(recordKey, value, lifeMillis));
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object o) {
        return (Observable<Object>) o;
    }

    private File file(String key) {
        try {
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Record read(String key) {
        Record record = memory.get(key);
        if (record != null) return record;
        File f = file(key);
        if (!f.isFile()) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(f)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            record = jolyglot.fromJson(bytes.toString("UTF-8"), Record.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (record != null) memory.put(key, record);
        return record;
    }

    private void write(String key, Object value, long lifeMillis) {
        Record record = new Record();
        record.data = jolyglot.toJson(value);
        record.persistedAt = System.currentTimeMillis();
        record.lifeMillis = lifeMillis;
        memory.put(key, record);
        try {
            cacheDir.mkdirs();
            try (OutputStream out = new FileOutputStream(file(key))) {
                out.write(jolyglot.toJson(record).getBytes("UTF-8"));
            }
        } catch (IOException e) {
            // The record stays in memory; only its copy on disk is lost.
        }
    }

    private void evict(String key) {
        memory.remove(key);
        file(key).delete();
    }

    static final class Record {
        String data;
        long persistedAt;
        long lifeMillis;
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }
}

// Stand-in for LiveEventBus (com.jeremyliao:live-event-bus, not served): a LiveData per key;
// post() sets it on the main thread, observe() is bound to a lifecycle.
package com.jeremyliao.liveeventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<Object>> BUS = new HashMap<>();

    public static class Observable<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();

        public void post(T value) {
            data.postValue(value);
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            data.observe(owner, observer);
        }
    }

    public static synchronized Observable<Object> get(String key) {
        Observable<Object> o = BUS.get(key);
        if (o == null) BUS.put(key, o = new Observable<>());
        return o;
    }

    /** The same channel typed as T; type is only a hint, as in the library. */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public static <T> Observable<T> get(String key, Class<T>... type) {
        return (Observable<T>) (Observable<?>) get(key);
    }
}

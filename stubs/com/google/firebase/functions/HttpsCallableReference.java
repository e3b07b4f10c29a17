// Stand-in for Firebase Cloud Functions' callable: call() asks the stand-in backend and returns a
// Task that is already complete (the call runs on the calling thread). Data goes both ways as
// JSON would carry it: HashMaps, ArrayLists, Strings, Booleans, and whole numbers as Integer (or
// Long when too big). A backend Failure(code, message) becomes a FirebaseFunctionsException.
package com.google.firebase.functions;

import com.brivivo.angkas.standin.StandInBackend;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            Object result = StandInBackend.INSTANCE.callFunction(name, plain(data));
            return Tasks.forResult(new HttpsCallableResult(plain(result)));
        } catch (Exception e) {
            if (!(e instanceof StandInBackend.Failure)) {
                return Tasks.forException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null, e));
            }
            StandInBackend.Failure failure = (StandInBackend.Failure) e;
            FirebaseFunctionsException.Code code;
            try {
                code = FirebaseFunctionsException.Code.valueOf(failure.getCode());
            } catch (IllegalArgumentException unknown) {
                code = FirebaseFunctionsException.Code.UNKNOWN;
            }
            return Tasks.forException(new FirebaseFunctionsException(failure.getMessage(), code, null));
        }
    }

    private static Object plain(Object value) {
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(plain(item));
            return list;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number != Math.rint(number) || Math.abs(number) >= 0x1p53) return number;
            long whole = ((Number) value).longValue();
            return whole == (int) whole ? (Object) (int) whole : (Object) whole;
        }
        return value;
    }
}

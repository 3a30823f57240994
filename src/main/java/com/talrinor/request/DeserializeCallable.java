/*
 * Defers one ResultData.deserialize call behind the Callable interface; the Gson instance, key and
 * target type are fixed at construction and reused on every call.
 */
package com.talrinor.request;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

class DeserializeCallable implements Callable {

    private final String key;
    private final Gson gson;
    private final Type valueType;
    final ResultData owner;

    DeserializeCallable(ResultData owner, Gson gson, String key, Type valueType) {
        this.owner = owner;
        this.gson = gson;
        this.key = key;
        this.valueType = valueType;
    }

    @Override
    public Object call() throws Exception {
        // Raw Callable, so callers receive an Object and must cast it.
        return ResultData.deserialize(gson, key, valueType);
    }
}

/*
 * Null-safe checks on collections.
 */
package com.cyderix.newcar.utils;

import java.util.Collection;

/**
 * A null collection counts as empty, so callers need no separate null check.
 */
public class CollectionsWrapper {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

/*
 * Stand-in for com.zhy.m.permission.PermissionProxy of MPermissions: the callbacks that a
 * generated <Class>$$PermissionProxy routes, by request code, to the methods of its source.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}

/*
 * execute() is final and only calls the overridable onExecute hook, which does nothing by default.
 */
package com.talrinor.request;

public abstract class RequestBase {

    protected void onExecute() {
    }

    public final void execute() {
        onExecute();
    }
}

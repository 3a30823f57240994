/*
 * Outcome of a request or load: a result code (0 = success), an optional message and the data.
 * The engine (BitmapCache, the mock client) fills it and hands it to a Callback.
 */
package com.talrinor.core;

public class Response<T> {

    public int code = 0;
    public String message = null;
    public T data = null;

    public Response() {
    }

    /**
     * @param code  result code
     * @param count number of attempts made
     * @param error message text or Throwable describing the failure
     */
    public Response(int code, int count, Object error) {
        setError(code, error);
    }

    /** Marks the response failed with the given code; the message is taken from the error. */
    public void setError(int code, Object error) {
        this.code = code;
        if (error instanceof Throwable) {
            this.message = ((Throwable) error).getMessage();
        } else {
            this.message = error == null ? null : String.valueOf(error);
        }
    }
}

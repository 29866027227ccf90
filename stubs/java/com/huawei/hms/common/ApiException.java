// Stand-in for Huawei's HMS ApiException (not served by any registry): a failed call and its
// status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super("HMS status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

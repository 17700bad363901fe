// Stand-in for com.huawei.hms.common.ApiException (no registry serves it): a push service call that failed.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

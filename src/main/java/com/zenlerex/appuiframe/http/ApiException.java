/*
 * Carries a numeric code and a description as an IOException, so it can be thrown where network
 * code expects I/O failures; ApiError is the plain holder it can be built from.
 */
package com.zenlerex.appuiframe.http;

import java.io.IOException;

/**
 * 用于network错误转换
 *
 */
public class ApiException extends IOException {
    public Integer code;
    public String description;

    public ApiException(Integer code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    /**
     * Needs a non-null apiError; its message becomes both the exception message and the
     * description.
     */
    public ApiException(ApiError apiError) {
        super(apiError.message);
        this.code = apiError.code;
        this.description = apiError.message;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }

    static class ApiError {

        public Integer code;
        public String message;
    }
}

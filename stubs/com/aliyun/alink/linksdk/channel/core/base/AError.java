/* Stand-in for the Aliyun channel error. */
package com.aliyun.alink.linksdk.channel.core.base;

public class AError {
    public int code;
    public String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AError{code=" + code + ", msg=" + msg + "}";
    }
}

// Stand-in for xUtils 2's ResponseInfo (no registry serves xUtils): carries the response body to onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

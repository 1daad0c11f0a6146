// Stand-in for the Tencent map SDK's HTTP callback: TencentSearch answers through it on the main
// thread (onSuccess with HTTP-like status 200 and the result, or onFailure with a code and message).
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T response);

    void onFailure(int statusCode, String message, Throwable throwable);
}

// Stand-in for the Tencent location SDK's request: how often continuous updates come (ms).
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 5000;

    private TencentLocationRequest() {}

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

// Stand-in for the IM SDK's location message body (IMManage.sendMessage, MsgUtils); made by
// EMMessage.createLocationSendMessage.
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final String address;
    private final double latitude;
    private final double longitude;

    /**
     * This constructor is package-private here; the SDK's constructor with these arguments is
     * public.
     */
    EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    EMMessageBody copy() {
        return new EMLocationMessageBody(address, latitude, longitude);
    }
}

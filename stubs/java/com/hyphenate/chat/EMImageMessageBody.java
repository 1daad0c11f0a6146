// Stand-in for the IM SDK's image message body (ChatFragment sends photos from the camera or the
// album; ChatAdapter shows them). The local image is its own thumbnail; the thumbnail URL is the
// remote URL (see EMFileMessageBody). A null Uri (camera cancelled) gives an empty local path.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile == null ? "" : imageFile.getAbsolutePath());
    }

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri == null ? ""
                : "file".equals(imageUri.getScheme()) ? imageUri.getPath() : imageUri.toString());
    }

    EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    public String thumbnailLocalPath() {
        return localUrl;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    EMMessageBody copy() {
        EMImageMessageBody b = new EMImageMessageBody(localUrl);
        b.remoteUrl = remoteUrl;
        return b;
    }
}

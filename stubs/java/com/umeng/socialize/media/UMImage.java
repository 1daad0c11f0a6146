// Stand-in for the share SDK's image: SxShare builds one from a URL/path string or from a File
// (a Moments/QQ share, or the thumbnail of a WeChat mini-program card). It keeps where the image is.
package com.umeng.socialize.media;

import android.content.Context;
import java.io.File;

public class UMImage {
    private final String url;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    /** The URL or path it was made from, or null when made from a File. */
    public String getUrl() {
        return url;
    }

    /** The File it was made from (may be null), or null when made from a string. */
    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "UMImage(" + (url != null ? url : String.valueOf(file)) + ")";
    }
}

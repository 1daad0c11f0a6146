// Stand-in for the photo-preview library used by SxBrowse (project callers pass a lambda
// (position, source, imageView) -> Unit): loads one source item into the preview's ImageView.
package com.wgw.photo.preview.interfaces;

import android.widget.ImageView;

public interface ImageLoader {
    void onLoadImage(int position, Object source, ImageView imageView);
}

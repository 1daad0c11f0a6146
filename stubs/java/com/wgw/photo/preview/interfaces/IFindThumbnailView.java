// Stand-in for the photo-preview library used by SxBrowse (project callers pass a lambda
// (position) -> View?): finds the on-screen thumbnail of the image at a position, so the
// preview can grow out of it and shrink back into it. May return null.
package com.wgw.photo.preview.interfaces;

import android.view.View;

public interface IFindThumbnailView {
    View findView(int position);
}

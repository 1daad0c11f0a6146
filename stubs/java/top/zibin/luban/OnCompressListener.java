// Stand-in for the image-compression library used before uploads and shares (SxShare, UploadExp):
// the callback that Luban.Builder.launch() reports to, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Called before the first file is processed. */
    void onStart();

    /** Called once per loaded file with the result file. */
    void onSuccess(File file);

    /** Called when a file can't be read or written. */
    void onError(Throwable e);
}

// Stand-in for the image-compression library used before uploads and shares (SxShare, UploadExp).
// It does not re-encode images: a file no larger than ignoreBy KB is returned as it is; a larger
// one is copied into the target directory (default: <cacheDir>/luban) under a fresh name, so the
// caller gets its own file and the original is never touched.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class Luban {
    private static final AtomicLong SEQ = new AtomicLong();

    private Luban() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        /** Files of at most this many KB are returned unchanged. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Processes the loaded files on a background thread; the listener is called on the main thread. */
        public void launch() {
            final OnCompressListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            if (l != null) l.onStart();
            Thread worker = new Thread(() -> {
                for (File source : new ArrayList<>(sources)) {
                    try {
                        File out = process(source);
                        if (l != null) main.post(() -> l.onSuccess(out));
                    } catch (IOException | RuntimeException e) {
                        if (l != null) main.post(() -> l.onError(e));
                    }
                }
            }, "luban-standin");
            worker.start();
        }

        /** Processes the loaded files on the calling thread, in load order. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File source : sources) result.add(process(source));
            return result;
        }

        private File process(File source) throws IOException {
            if (!source.isFile()) throw new IOException("no such file: " + source);
            if (source.length() <= ignoreByKb * 1024L) return source;
            // The library's default folder is luban_disk_cache, not luban.
            File dir = targetDir != null && !targetDir.isEmpty()
                    ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dir);
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 ? name.substring(dot) : ".jpg";
            File out = new File(dir, System.currentTimeMillis() + "_" + SEQ.incrementAndGet() + ext);
            try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out;
        }
    }
}

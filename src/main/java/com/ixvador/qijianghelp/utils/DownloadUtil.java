/*
 * Streams an HTTP response into a file on an OkHttp background thread and relays each step to the
 * callback through a main-thread Handler. One OkHttpClient is shared by every instance, while each
 * instance has its own Handler. On any I/O failure or non-success status, the partial file is
 * deleted and onError is posted.
 */
package com.ixvador.qijianghelp.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into a directory; the callback hears progress and the end on the main thread. */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Throwable e);
    }

    public void download(String url, String dir, String fileName, String referer, final Callback callback) {
        final File file = new File(dir, fileName);
        client.newCall(new Request.Builder().url(url).header("Referer", referer).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response, stream and file on every path. The file
                // is opened before the status check, so a failed status still creates the file and
                // then deletes it.
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long total = r.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, 4096 of 16384 bytes gives 25, while an unknown length of -1
                        // reports 0 throughout.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        main.post(() -> callback.onProgress(progress));
                    }
                    main.post(() -> callback.onSuccess(file));
                } catch (final IOException e) {
                    file.delete();
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}

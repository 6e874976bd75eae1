// Stand-in for the file download library's request: b is the URL; a(callback) downloads it into
// the app's files dir on a worker thread and reports the File on the main thread.
package e.f.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class a {
    public String b;
    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public void a(e.f.a.d.a<File> callback) {
        String url = b;
        e.f.a.g.a call = new e.f.a.g.a();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL source = new URL(url);
                // The file is named after the last segment of the URL's path.
                String path = source.getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                File target = new File(context.getFilesDir(), name);
                try (InputStream in = source.openStream();
                        OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                e.f.a.f.b_2<File> response = new e.f.a.f.b_2<>(target);
                main.post(() -> callback.b(call, response));
            } catch (Exception e) {
                main.post(() -> callback.a(call, e));
            }
        }).start();
    }
}

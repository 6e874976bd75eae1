// Stand-in for Play Core's task executors: a = main-thread executor.
package e.e.b.d.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

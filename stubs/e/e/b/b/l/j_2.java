// Stand-in for Google Play services' task executors: a runs work on the main looper.
package e.e.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

// Stand-in for AndroidX's Fragment on the framework Fragment, which MainActivity's fragment
// manager shows: the callbacks, getActivity, getContext, getResources, getString and
// startActivity are the framework's; requireContext gives the context.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        // Gives null when the fragment is not attached in this stub, unlike AndroidX, which throws
        // IllegalStateException.
        return getContext();
    }
}

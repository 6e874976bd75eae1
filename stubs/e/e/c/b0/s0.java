// Stand-in for Firebase Messaging's topic subscriber: the topics this app is subscribed to.
package e.e.c.b0;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class s0 {
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
}

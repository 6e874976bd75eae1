// Shrunk alias of AndroidX's Fragment.
package d.m.d;

public class n extends Fragment {
}

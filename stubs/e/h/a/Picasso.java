// Stand-in for the image loader under a second shrunk-package name; the shared instance is of
// this class, so every name's accessor hands out the same object.
package e.h.a;

public class Picasso extends u {
    // Public only so that the real-name class can create the shared instance.
    public Picasso() {
    }
}

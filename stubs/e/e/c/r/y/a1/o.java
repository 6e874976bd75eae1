// Stand-in for Firebase's path validation: keys may not hold . # $ [ or ]. c checks a path from
// the root, which may start with ".info"; b checks any other path.
package e.e.c.r.y.a1;

public class o {
    public static void c(String path) {
        // Unlike Firebase, a leading "/.info" is not accepted here.
        b(path.startsWith(".info") ? path.substring(5) : path);
    }

    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}

// Stand-in for Firebase Auth's signed-in user: p holds its info, whose o is the uid.
package e.e.c.p.f0;

public class j0 {
    public final Info p;

    public j0(String uid) {
        p = new Info(uid);
    }

    public static class Info {
        public final String o;

        Info(String uid) {
            o = uid;
        }
    }
}

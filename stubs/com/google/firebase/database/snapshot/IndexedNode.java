// Stand-in for a Firebase indexed node: holds the node (o) of a snapshot.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node o;

    public IndexedNode(Node node) {
        o = node;
    }
}

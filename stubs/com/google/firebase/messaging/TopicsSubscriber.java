// Stand-in for Firebase Messaging's topic subscriber: the topics this app is subscribed to;
// subscribeToTopic completes locally and records the topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber {
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public Task<Void> subscribeToTopic(String topic) {
        // Any topic name is recorded; Firebase rejects a name outside its allowed pattern with
        // IllegalArgumentException.
        topics.add(topic);
        TaskImpl<Void> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }
}

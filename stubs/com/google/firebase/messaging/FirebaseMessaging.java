// Stand-in for Firebase Cloud Messaging: d() the instance; h the task of its topic subscriber;
// h(topic, subscriber) subscribes to a topic, which completes locally and is recorded on the
// subscriber. Like the real default app, the instance belongs to the running Application.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import e.e.c.b0.s0;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Application application;
    public final Task<s0> h;

    private FirebaseMessaging() {
        TaskImpl<s0> subscriberTask = new TaskImpl<>();
        subscriberTask.setResult(new s0());
        h = subscriberTask;
    }

    public static synchronized FirebaseMessaging d() {
        if (instance == null || application != ActivityThread.currentApplication()) {
            application = ActivityThread.currentApplication();
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static <T> TaskImpl<T> h(String topic, s0 subscriber) {
        subscriber.topics.add(topic);
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }
}

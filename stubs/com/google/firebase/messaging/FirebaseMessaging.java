// Stand-in for Firebase Cloud Messaging: d() the instance; h the task of its topic subscriber;
// h(topic, subscriber) subscribes to a topic, which completes locally and is recorded on the
// subscriber. Like the real default app, the instance belongs to the running Application.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;

import e.e.b.b.l.e0;
import e.e.b.b.l.h_2;
import e.e.c.b0.s0;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Application application;
    public final h_2<s0> h;

    private FirebaseMessaging() {
        e0<s0> subscriberTask = new e0<>();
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

    public static <T> e0<T> h(String topic, s0 subscriber) {
        subscriber.topics.add(topic);
        e0<T> task = new e0<>();
        task.setResult(null);
        return task;
    }
}

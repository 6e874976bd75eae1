// Stand-in for Firebase Cloud Messaging: getInstance() the instance; topicsSubscriberTask the task
// of its topic subscriber, whose subscribeToTopic completes locally and is recorded on the
// subscriber. Like the real default app, the instance belongs to the running Application.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Application application;
    public final Task<TopicsSubscriber> topicsSubscriberTask;

    private FirebaseMessaging() {
        TaskImpl<TopicsSubscriber> subscriberTask = new TaskImpl<>();
        subscriberTask.setResult(new TopicsSubscriber());
        topicsSubscriberTask = subscriberTask;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || application != ActivityThread.currentApplication()) {
            application = ActivityThread.currentApplication();
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}

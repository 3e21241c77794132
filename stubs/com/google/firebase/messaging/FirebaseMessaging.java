// Stand-in for Firebase Messaging (push), not on the host: a() is the blocking token read.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public String a() {
        throw new IllegalStateException("Firebase Messaging is not available");
    }
}

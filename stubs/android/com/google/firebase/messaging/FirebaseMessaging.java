// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the push service needs Google Play
// services and a Firebase project, which no machine here has): hands out a registration token made
// on the device, one per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

  private static FirebaseMessaging instance;

  private final String token = UUID.randomUUID().toString();

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}

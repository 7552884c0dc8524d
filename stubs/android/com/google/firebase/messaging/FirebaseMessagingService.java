// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no push service runs here): a
// plain service whose callbacks the app overrides; a test delivers a push by calling
// onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage remoteMessage) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

/*
 * Turns each incoming Firebase Cloud Message into a local notification that shows the message body
 * under a fixed title and opens SplashActivity when tapped. The notification channel is created
 * before the builder uses its id "messages". The number 8188 serves as both the pending-intent
 * request code and the notification id, so a new message replaces the notification left by the
 * previous one instead of adding another.
 */
package mfa.authenticator.two.factor.authentication.app.BomberBlackStudio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import androidx.core.app.NotificationCompat;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.SplashActivity;

public class FireMsgService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 12 the mutability flag must be given explicitly, and there the intent is
        // mutable; older versions get a one-shot immutable intent.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 8188, intent, PendingIntent.FLAG_MUTABLE) : PendingIntent.getActivity(this, 8188, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Channels exist from Android 8 on; creating one with an id that already exists adds no
        // duplicate, so repeating this on every message still leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("messages", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "messages");
        notificationBuilder.setSmallIcon(R.drawable.icon128);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon128));
        notificationBuilder.setContentTitle("Image Search : Ai Image Generator");
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(8188, notificationBuilder.build());
    }
}

package mfa.authenticator.two.factor.authentication.app.BomberBlackStudio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.microsoft.clarity.R.v;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.SplashActivity;

public class FireMsgService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(67108864);
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 8188, intent, 33554432) : PendingIntent.getActivity(this, 8188, intent, 1140850688);
        v notificationBuilder = new v(this, null);
        notificationBuilder.s.icon = R.drawable.icon128;
        notificationBuilder.d(BitmapFactory.decodeResource(getResources(), R.drawable.icon128));
        notificationBuilder.e = v.b("Image Search : Ai Image Generator");
        notificationBuilder.f = v.b(remoteMessage.getNotification().getBody());
        notificationBuilder.c(true);
        notificationBuilder.g = activity;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(8188, notificationBuilder.a());
    }
}

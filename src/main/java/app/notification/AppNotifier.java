package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.branorex.keyboard.hindi.english.keyboard.R;

/**
 * Lazy singleton holding the application context for posting notifications; it creates the
 * channel they are posted on where Android needs one (API 26 and later).
 */
public final class AppNotifier {

    /**
     * Every notification must name this channel on API 26 and later; a different id makes a new
     * channel.
     */
    public static final String CHANNEL_ID = "my_channel_1";

    public static AppNotifier instance;
    public final Context context;

    public AppNotifier(Context context) {
        // The application context, so the singleton holds no activity or service.
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Making the channel again on a later construction is allowed; an existing channel
            // keeps its settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.appname), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static AppNotifier getInstance(Context context) {
        if (instance != null) return instance;
        instance = new AppNotifier(context);
        return instance;
    }
}

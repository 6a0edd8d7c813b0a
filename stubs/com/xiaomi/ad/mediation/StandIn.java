// Stand-in for the Xiaomi ad SDK: no network, no ad service; it shows plain placeholders.
// Not part of the SDK's surface: the base of the stand-in's four loaders and the placeholders that
// its ads show.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public class StandIn {
    public static final int BANNER = 0xFF1565C0;
    public static final int NATIVE = 0xFF2E7D32;
    public static final int INTERSTITIAL = 0xFF6A1B9A;
    public static final int VIDEO = 0xFFC62828;

    protected final Context context;

    protected StandIn(Context context) {
        this.context = context;
    }

    public void onCreate() {
    }

    /** No network, no ad: answers failed when the device has no connected network, else runs loaded. */
    public static void answer(Context context, Consumer<MMAdError> failed, Runnable loaded) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            loaded.run();
        } else {
            failed.accept(new MMAdError(-1, "no network"));
        }
    }

    /** A solid view with the ad's kind written on it; a click on it is the player closing the ad. */
    private static TextView placeholder(Context context, String word, int color, View.OnClickListener close) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setBackgroundColor(color);
        view.setOnClickListener(close);
        return view;
    }

    /** Shows the placeholder full-screen over the activity; a click closes it, then runs closed. */
    public static void dialog(Activity activity, String word, int color, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, word, color, v -> {
            dialog.dismiss();
            closed.run();
        }));
        dialog.show();
    }

    /** Adds the placeholder to the container; a click takes it out, then runs dismissed. */
    public static View place(ViewGroup container, ViewGroup.LayoutParams size, String word, int color,
                             Runnable dismissed) {
        View view = placeholder(container.getContext(), word, color, v -> {
            remove(v);
            dismissed.run();
        });
        container.addView(view, size);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

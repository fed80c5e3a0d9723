package com.elrotix.fooddeliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import deliveryserver.DeliveryServer;

/**
 * The app's start (README "Start"), not a test: its name is outside Surefire's default patterns,
 * so `mvn test` never runs it; it runs only when named with -Dtest=StartApp. It starts the server
 * stand-in on port 8089 (or -Dport), points the app at it, launches SplashActivity under
 * Robolectric, lets its one-second hand-off run, opens the screen it starts, waits for that
 * screen's list to load and prints the screen and what it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DeliveryServer server = DeliveryServer.start(Integer.getInteger("port", 8089));
        try {
            NetworkManager.setBaseUrl(server.baseUrl());
            System.out.println("Server stand-in listening at " + server.baseUrl());

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Showing " + splash.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("The splash screen opened nothing.");
                return;
            }
            Activity screen = launch(next);
            System.out.println("Showing " + screen.getClass().getSimpleName());

            RecyclerView list = waitForList(screen.findViewById(android.R.id.content));
            if (list == null) {
                System.out.println("It shows no list.");
                return;
            }
            List<String> rows = rows(list);
            System.out.println("It lists " + rows.size() + (rows.size() == 1 ? " entry:" : " entries:"));
            for (String row : rows) {
                System.out.println("  " + row);
            }
        } finally {
            server.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper (server answers arrive on it from the io threads) until the screen's
     * first list holds its real rows, for at most ten seconds.
     */
    private static RecyclerView waitForList(View content) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = firstList(content);
            if (list != null && rowCount(list) > 0) return list;
            Thread.sleep(50);
        }
        return list;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rowCount(RecyclerView list) {
        if (list instanceof ShimmerRecyclerView
                && list.getAdapter() == ((ShimmerRecyclerView) list).getShimmerAdapter()) {
            return 0;
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Each row's text, its text views joined by " | ". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rowCount(list); i++) {
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collectText(holder.itemView, texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectText(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), texts);
        }
    }
}

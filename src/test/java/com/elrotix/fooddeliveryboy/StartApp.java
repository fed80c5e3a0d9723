package com.elrotix.fooddeliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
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

            View list = waitForList(screen.findViewById(android.R.id.content));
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
    private static View waitForList(View content) throws InterruptedException {
        View list = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = firstList(content);
            if (list != null && rowCount(list) > 0) return list;
            Thread.sleep(50);
        }
        return list;
    }

    private static View firstList(View view) {
        if (view instanceof RecyclerView || view instanceof ListView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rowCount(View list) {
        if (list instanceof ShimmerRecyclerView
                && ((ShimmerRecyclerView) list).getAdapter() == ((ShimmerRecyclerView) list).getShimmerAdapter()) {
            return 0;
        }
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        ListAdapter adapter = ((ListView) list).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Each row's text, its text views joined by " | ". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(View list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rowCount(list); i++) {
            View row;
            if (list instanceof RecyclerView) {
                RecyclerView recycler = (RecyclerView) list;
                RecyclerView.Adapter adapter = recycler.getAdapter();
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                row = holder.itemView;
            } else {
                ListView listView = (ListView) list;
                row = listView.getAdapter().getView(i, null, listView);
            }
            List<String> texts = new ArrayList<>();
            collectText(row, texts);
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

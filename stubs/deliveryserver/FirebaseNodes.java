// Part of the stand-in for the app's own delivery server (not to be had here): writes the Firebase
// nodes the app reads, through the Firebase stand-in (com.google.firebase.database in stubs/), as
// the server's state changes. When those classes cannot run (the server outside the app's
// process), the writes are skipped.
package deliveryserver;

import com.google.firebase.database.FirebaseDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

final class FirebaseNodes {

    private boolean unavailable;

    /** orderFood/<order id>: the flags model.LiveTrackModel reads, each stage keeping the earlier ones. */
    void order(Store.Order o) {
        boolean rejected = Store.REJECTED.equals(o.stage);
        int stage = rejected ? 0 : Store.STAGES.indexOf(o.stage);
        Map<String, Object> flags = new LinkedHashMap<>();
        flags.put("is_delivery_boy_accepted", stage >= 1);
        flags.put("is_delivery_boy_arrived_at_restaurant", stage >= 2);
        flags.put("is_delivery_boy_pickedup", stage >= 3);
        flags.put("is_delivery_boy_arrived_at_destination", stage >= 4);
        flags.put("is_delivery_boy_delivered", stage >= 5);
        flags.put("is_restaurant_accepted", true);
        flags.put("is_restaurant_food_ready", stage >= 2);
        flags.put("is_restaurant_cancel", false);
        // a rejected order waits for another driver
        if (!rejected) flags.put("delivery_boy_id", o.driverId);
        set("orderFood/" + o.id, flags);
    }

    /** deliveryBoyOrder/<driver id>: the driver's live orders, order id to stage (absent when none). */
    void driverOrders(String driverId, Map<String, String> liveStages) {
        set("deliveryBoyOrder/" + driverId, liveStages.isEmpty() ? null : new LinkedHashMap<String, Object>(liveStages));
    }

    /** userdata/<driver id>/availability_status: "online" or "offline". */
    void availability(String driverId, String status) {
        set("userdata/" + driverId + "/availability_status", status);
    }

    private void set(String path, Object value) {
        if (unavailable) return;
        try {
            FirebaseDatabase.getInstance().getReference(path).setValue(value);
        } catch (Throwable notInTheApp) {
            unavailable = true;
        }
    }
}

/*
 * Drives the dashboard's order, earning and login history screens in Robolectric and checks what
 * they show, then checks the date conversions in GlobalMethods and the day string
 * OrderHistoryFragment.onDateSet builds. Each test signs in through openDashboard, which keeps the
 * activity controller and the activity in fields so the helpers and the recreation check can reach
 * them. Navigation goes through the dashboard's menu items and click, which idles after every tap
 * so requests and fragment transactions settle before anything is asserted. shown reads whichever
 * fragment fills frameContainer, and row lays a list out at a fixed size before reading a holder,
 * because a RecyclerView that was never laid out has no holders to find.
 */
package com.elrotix.fooddeliveryboy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.IncentiveEarningLog;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.OrderEarningLog;
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.PayloadLoginLogDetail;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.EarningHistory.EarningHistoryDetailAdapter;
import com.elrotix.fooddeliveryboy.view.EarningHistory.EarningHistoryDetailFragment;
import com.elrotix.fooddeliveryboy.view.EarningHistory.EarningHistoryFragment;
import com.elrotix.fooddeliveryboy.view.EarningHistory.IncentiveHistoryDetailAdapter;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.LoginHistory.LoginHistoryDetailAdapter;
import com.elrotix.fooddeliveryboy.view.LoginHistory.LoginHistoryDetailFragment;
import com.elrotix.fooddeliveryboy.view.LoginHistory.LoginHistoryFragment;
import com.elrotix.fooddeliveryboy.view.OrderHistory.OrderHistoryDetailFragment;
import com.elrotix.fooddeliveryboy.view.OrderHistory.OrderHistoryFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.TestScheduler;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The history screens (order, earning and login history) through the side menu against the
 * server stand-in, for driver 1, whose delivered orders and online sessions in seed.json lie
 * some days before today; and the date rules they rest on.
 */
public class HistoryTest extends AppTestCase {

    /**
     * The format the history screens print a day in, so 5 March 2024 reads 05/03/2024.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);

    /**
     * Kept so assertSameWeekAfterRecreation can recreate the dashboard; activity is reassigned
     * after recreation, so helpers read the field rather than a reference captured earlier.
     */
    private ActivityController<DashboardActivity> dashboard;
    private DashboardActivity activity;

    /** Driver 1 signed in with the English labels stored, on the dashboard. */
    private void openDashboard() throws Exception {
        // Passes driver id 1 and the status offline before the activity is built, so
        // DashboardActivity starts with a login already stored.
        signIn("1", "offline");
        // setup runs create, start, resume and makes the activity visible, so its first fragment
        // is attached before idle flushes pending work.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = dashboard.get();
        idle();
    }

    private Fragment shown() {
        // Gives null when nothing fills the container; every caller assumes a screen is shown and
        // calls getView on the result directly.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private String text(View root, int id) {
        // The cast means id must name a TextView or a subclass such as a Button, as
        // btnWeekInProgress is read the same way.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position, after the list has been laid out. */
    private View row(RecyclerView list, int position) {
        // Idling first lets an adapter update from a finished request reach the list before it is
        // laid out.
        idle();
        // Exactly 1080 wide and up to 5000 tall, so many rows fit; a position laid out beyond that
        // height gets no holder and fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null for a position without a bound holder, which the assertion turns into a failure
        // naming the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private void click(View view) {
        // performClick runs the listener at once; idling afterwards lets the fragment transaction
        // or request it started finish before the caller reads the screen.
        view.performClick();
        idle();
    }

    /** Picks day in the order history's date picker and confirms it. */
    private void pickDay(View screen, LocalDate day) {
        // The picker is opened by tapping the date text, then found by the tag it is shown under.
        click(screen.findViewById(R.id.fOrderHistory_txtChangeDate));
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        assertNotNull(picker);
        // DatePickerDialog months are zero-based, so March (3) is passed as 2.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Selecting a day only moves the picker; pressing its OK button confirms the date back to
        // the fragment.
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void orderHistoryListsTodayAndOpensADeliveredOrder() throws Exception {
        openDashboard();
        click(activity.itemOrderHistory);
        View screen = shown().getView();
        assertTrue(shown() instanceof OrderHistoryFragment);

        // Today driver 1 has delivered order 1006 (Burger Barn); the live orders are not history.
        assertEquals(LocalDate.now().format(SHOWN), text(screen, R.id.fOrderHistory_txtChangeDate));
        // The count covers the chosen day's history only, and the word today is added because the
        // shown date is today.
        assertEquals("1 orders today", text(screen, R.id.fOrderHistory_txtNoOfOrder));
        RecyclerView list = screen.findViewById(R.id.fMenuItem_rv);
        View order = row(list, 0);
        assertEquals("Burger Barn", text(order, R.id.itemOrderHistory_txtName));
        assertEquals("Delivered", text(order, R.id.itemOrderHistory_txtDeliveryStatus));
        assertEquals("4.50 USD", text(order, R.id.itemOrderHistory_txtPrice));

        // Tapping a delivered row replaces the list with that order's detail, which repeats the
        // row's values and adds the customer's contact.
        click(order);
        assertTrue(shown() instanceof OrderHistoryDetailFragment);
        View detail = shown().getView();
        assertEquals("1006", text(detail, R.id.fOrderDetail_txtId));
        assertEquals("Burger Barn", text(detail, R.id.fOrderDetail_txtName));
        assertEquals("Delivered", text(detail, R.id.fOrderDetail_txtStatus));
        assertEquals("4.50 USD", text(detail, R.id.fOrderDetail_txtPrice));
        assertEquals("+1 2125550103", text(detail, R.id.fOrderDetail_txtContact));
    }

    @Test
    public void orderHistoryDatePickerStopsAtTodayAndReloadsTheChosenDay() throws Exception {
        openDashboard();
        click(activity.itemOrderHistory);
        Fragment history = shown();
        View screen = history.getView();

        click(screen.findViewById(R.id.fOrderHistory_txtChangeDate));
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        // isOutOfRange takes a zero-based month like onDayOfMonthSelected; tomorrow out of range
        // and today in range shows the latest selectable day is today.
        assertTrue(picker.isOutOfRange(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth()));
        assertTrue(!picker.isOutOfRange(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()));
        // Closed before pickDay opens its own picker under the same tag and looks it up.
        picker.dismiss();
        idle();

        // Four days ago driver 1 has no order.
        LocalDate empty = today.minusDays(4);
        pickDay(screen, empty);
        assertEquals(empty.format(SHOWN), text(screen, R.id.fOrderHistory_txtChangeDate));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fOrderHistory_txtNoOrder).getVisibility());
        assertEquals("No orders on this date.", text(screen, R.id.fOrderHistory_txtNoOrder));
        // The list is hidden rather than left showing the previous day's rows.
        assertEquals(View.GONE, screen.findViewById(R.id.fMenuItem_rv).getVisibility());

        // Three days ago order 1009 was rejected: it reads so and opens nothing.
        pickDay(screen, today.minusDays(3));
        // Without today the label drops the suffix and reads 1 orders.
        assertEquals("1 orders", text(screen, R.id.fOrderHistory_txtNoOfOrder));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fOrderHistory_txtNoOfOrder).getVisibility());
        // Coming from an empty day, the count must reappear and the no-order text hide, so both
        // visibilities are checked.
        assertEquals(View.GONE, screen.findViewById(R.id.fOrderHistory_txtNoOrder).getVisibility());
        View rejected = row(screen.findViewById(R.id.fMenuItem_rv), 0);
        assertEquals("Rejected", text(rejected, R.id.itemOrderHistory_txtDeliveryStatus));
        click(rejected);
        // The same fragment instance still shown proves a rejected row opens no detail screen.
        assertSame(history, shown());
    }

    @Test
    public void anOrderHistoryAnswerThatArrivesAfterTheScreenWasLeftIsDropped() throws Exception {
        // The day's orders are on their way when the earning history opens.
        openDashboard();
        // Requests wait on this TestScheduler until triggerActions runs them, so the order
        // history's request is still pending when the next menu item is tapped.
        TestScheduler requests = holdRequests();
        click(activity.itemOrderHistory);
        click(activity.itemEarningHistory);
        // Runs the held order answer after the earning history replaced its screen; if that late
        // answer brought the order screen back, or threw, the test fails.
        requests.triggerActions();
        idle();
        assertTrue(shown() instanceof EarningHistoryFragment);
    }

    @Test
    public void earningHistoryShowsTheWeeksAndAWeeksOrdersDownToOneOrder() throws Exception {
        openDashboard();
        click(activity.itemEarningHistory);
        assertTrue(shown() instanceof EarningHistoryFragment);
        assertEquals("Earning History", activity.tv_toolbar_title.getText().toString());
        RecyclerView weeks = shown().getView().findViewById(R.id.recyclerEarningHistory);

        // The current month's weeks up to today, newest first: the first is this week, in
        // progress; an earlier one is not.
        LocalDate today = LocalDate.now();
        // Monday of the current week; the week in progress starts there unless that Monday lies in
        // the previous month.
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        int weekCount = 0;
        // Counts weeks as the screen builds them: the 1st starts the first week and each following
        // Monday another, stopping past today or the month's end. For today 20 March 2024 (1 March
        // a Friday) the starts are 1, 4, 11 and 18 March, so 4 weeks.
        for (LocalDate start = today.withDayOfMonth(1); start.getMonth() == today.getMonth() && !start.isAfter(today);
             start = start.with(TemporalAdjusters.next(DayOfWeek.MONDAY))) {
            weekCount++;
        }
        assertEquals(weekCount, weeks.getAdapter().getItemCount());
        View thisWeek = row(weeks, 0);
        assertEquals("This week", text(thisWeek, R.id.tvWeekTitle));
        assertEquals(View.VISIBLE, thisWeek.findViewById(R.id.btnWeekInProgress).getVisibility());
        assertEquals("Week in progress", text(thisWeek, R.id.btnWeekInProgress));
        // When today falls in the month's first week there is a single row, so a second row is
        // checked only if it exists.
        if (weekCount > 1) {
            assertEquals(View.GONE, row(weeks, 1).findViewById(R.id.btnWeekInProgress).getVisibility());
        }
        // The range is clipped to the month at both ends. For today 2 March 2024, Monday is 26
        // February, so the start is 1 March and the end Sunday 3 March: 01 Mar - 03 Mar.
        LocalDate start = monday.getMonth() == today.getMonth() ? monday : today.withDayOfMonth(1);
        LocalDate end = monday.plusDays(6).getMonth() == today.getMonth() ? monday.plusDays(6)
                : YearMonth.from(today).atEndOfMonth();
        // English month abbreviations, as in 01 Mar.
        DateTimeFormatter range = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
        String weekRange = start.format(range) + " - " + end.format(range);
        assertEquals(weekRange, text(thisWeek, R.id.tvWeekRange));
        String weekEarning = text(thisWeek, R.id.tvWeekEarnings);
        // The amount depends on the week's orders, so only its shape is checked: digits, two
        // decimals and the currency; the value itself is the failure message.
        assertTrue(weekEarning, weekEarning.matches("\\d+\\.\\d\\d USD"));

        // The week opens its days, newest first: today with order 1006 (4.50); the earning-type
        // row and the total agree with the week's row.
        click(thisWeek);
        assertTrue(shown() instanceof EarningHistoryDetailFragment);
        View detail = shown().getView();
        // The detail repeats the week row's range and total string exactly, so both screens must
        // format them the same way.
        assertEquals(weekRange, text(detail, R.id.tvWeekRange));
        assertEquals(weekEarning, text(detail, R.id.tvTotalEarning));
        // Its first row, Order Earning, carries the full week total here, matching the week row.
        View type = row(detail.findViewById(R.id.rvEarningType), 0);
        assertEquals("Order Earning", text(type, R.id.tvKey));
        assertEquals(weekEarning, text(type, R.id.tvValue));
        View day = row(detail.findViewById(R.id.recyclerEarningDetailList), 0);
        assertEquals(today.format(SHOWN), text(day, R.id.tvWeekDaty));
        assertEquals("4.50 USD", text(day, R.id.tvOrderAmount));
        // Each day row nests its own list of orders, so the order row is looked up inside the
        // day's view.
        View order = row(day.findViewById(R.id.recyclerDailyEarning), 0);
        assertEquals("1006", text(order, R.id.tvKey));
        assertEquals("4.50 USD", text(order, R.id.tvValue));

        // An order id in the earning detail opens the same detail fragment that the order history
        // opens.
        click(order);
        assertTrue(shown() instanceof OrderHistoryDetailFragment);
        View orderDetail = shown().getView();
        assertEquals("1006", text(orderDetail, R.id.fOrderDetail_txtId));
        assertEquals("Burger Barn", text(orderDetail, R.id.fOrderDetail_txtName));
        assertEquals("4.50 USD", text(orderDetail, R.id.fOrderDetail_txtPrice));
    }

    @Test
    public void loginHistoryShowsTheMonthsWeeksAndADaysOnlineSessions() throws Exception {
        openDashboard();
        click(activity.itemLoginHistory);
        assertTrue(shown() instanceof LoginHistoryFragment);
        View screen = shown().getView();
        RecyclerView weeks = screen.findViewById(R.id.recyclerLoginHostory);

        // In the current month the newest week comes first and is preselected.
        View first = row(weeks, 0);
        assertEquals("This week", text(first, R.id.tvWeekTitle));
        // The preselected week is told apart by its orange card background, read from the
        // activity's resources for the comparison.
        int orange = activity.getResources().getColor(R.color.orange);
        assertEquals(orange, ((CardView) first.findViewById(R.id.cardWeekView)).getCardBackgroundColor().getDefaultColor());

        // A month without a session, four years back, shows the no-history text.
        Spinner years = screen.findViewById(R.id.spYear);
        // Year entries run newest first (see the index used below), so the last entry is the
        // oldest year listed, which has no sessions.
        years.setSelection(years.getCount() - 1);
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoLoginHistory).getVisibility());

        // Yesterday driver 1 was online 09:00-13:00 and 18:00-20:15: pick its month and year,
        // then its week.
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);
        ((Spinner) screen.findViewById(R.id.spYear)).setSelection(today.getYear() - yesterday.getYear());
        idle();
        ((Spinner) screen.findViewById(R.id.spMonth)).setSelection(yesterday.getMonthValue() - 1);
        idle();
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH)), text(screen, R.id.tvSpMonth));
        LocalDate monday = yesterday.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        // As with earning weeks, a week starting in the previous month begins on the 1st, so only
        // the range's start needs computing to match a row.
        LocalDate start = monday.getMonth() == yesterday.getMonth() ? monday : yesterday.withDayOfMonth(1);
        DateTimeFormatter range = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
        View week = null;
        // Every week row is scanned because yesterday's week can be at any position; week starts
        // differ, so at most one row matches.
        for (int i = 0; i < weeks.getAdapter().getItemCount(); i++) {
            View candidate = row(weeks, i);
            if (text(candidate, R.id.tvWeekRange).startsWith(start.format(range) + " - ")) week = candidate;
        }
        assertNotNull("no week starting " + start, week);

        click(week);
        assertTrue(shown() instanceof LoginHistoryDetailFragment);
        View detail = shown().getView();
        RecyclerView days = detail.findViewById(R.id.rvLoginDetail);
        int position = -1;
        // Same scan for the day row showing yesterday's date; position stays -1 if none matches,
        // which the assertion reports.
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            if (text(row(days, i), R.id.tvWeekDaty).equals(yesterday.format(SHOWN))) position = i;
        }
        assertTrue("no day " + yesterday, position >= 0);
        View day = row(days, position);
        // The day's total is the sum of its sessions: 4h 0m plus 2h 15m gives 6 hrs 15 mins.
        click(day);
        assertEquals("6 hrs 15 mins", text(day, R.id.tvOrderAmount));
        RecyclerView sessions = day.findViewById(R.id.recyclerDailyEarning);
        // Two sessions in start order, each a 12-hour range with its own duration, so 13:00 shows
        // as 01:00 PM.
        assertEquals(2, sessions.getAdapter().getItemCount());
        assertEquals("09:00 AM - 01:00 PM", text(row(sessions, 0), R.id.tvKey));
        assertEquals("4h 0m", text(row(sessions, 0), R.id.tvValue));
        assertEquals("06:00 PM - 08:15 PM", text(row(sessions, 1), R.id.tvKey));
        assertEquals("2h 15m", text(row(sessions, 1), R.id.tvValue));
    }

    @Test
    public void aWeeksDetailKeepsItsWeekWhenTheDashboardIsRecreated() throws Exception {
        openDashboard();
        click(activity.itemEarningHistory);
        // Opens the newest week's detail before checking it survives recreation; the login history
        // is then checked the same way.
        click(row(shown().getView().findViewById(R.id.recyclerEarningHistory), 0));
        assertSameWeekAfterRecreation(R.id.recyclerEarningDetailList);
        click(activity.itemLoginHistory);
        click(row(shown().getView().findViewById(R.id.recyclerLoginHostory), 0));
        assertSameWeekAfterRecreation(R.id.rvLoginDetail);
    }

    /**
     * With the FAQ opened over the shown week, the dashboard is recreated (as on rotation) and
     * Back shows the week again: the same range and first day.
     */
    private void assertSameWeekAfterRecreation(int days) {
        View before = shown().getView();
        String week = text(before, R.id.tvWeekRange);
        // The first day's date pins the week's contents as well as its label.
        String firstDay = text(row(before.findViewById(days), 0), R.id.tvWeekDaty);
        // The FAQ goes over the week, so the week's detail is not the shown screen when recreation
        // happens.
        click(activity.itemHelp);
        // recreate destroys and rebuilds the activity; the field must take the new instance
        // because the old one and its views are gone.
        activity = dashboard.recreate().get();
        // Back returns to the week's detail, which then has to show the same range and first day
        // as before.
        activity.onBackPressed();
        idle();
        View after = shown().getView();
        assertEquals(week, text(after, R.id.tvWeekRange));
        assertEquals(firstDay, text(row(after.findViewById(days), 0), R.id.tvWeekDaty));
    }

    @Test
    public void aRecycledHolderBoundToTheFirstDayShowsItsCard() {
        // Two days, 5 and 6 March 2024, each with an empty data list; the three adapters below
        // read the same date and data shape.
        String days = "[{\"date\":\"2024-03-05\",\"data\":[]},{\"date\":\"2024-03-06\",\"data\":[]}]";
        Gson gson = new Gson();
        // The raw Adapter type lets adapters with different holder types share one loop.
        RecyclerView.Adapter[] adapters = {
                new EarningHistoryDetailAdapter(gson.fromJson(days, new TypeToken<List<OrderEarningLog>>() {}.getType()), context(), "USD"),
                new IncentiveHistoryDetailAdapter(gson.fromJson(days, new TypeToken<List<IncentiveEarningLog>>() {}.getType()), context(), "USD"),
                new LoginHistoryDetailAdapter(gson.fromJson(days, new TypeToken<List<PayloadLoginLogDetail>>() {}.getType()), context())};
        // A holder that showed a later, closed day is recycled for the first day, which is open.
        for (RecyclerView.Adapter adapter : adapters) {
            // createViewHolder and bindViewHolder are the entry points a RecyclerView itself
            // calls, so each adapter's create and bind code runs as in a real list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context()), 0);
            // Binding position 1 first leaves the card hidden; rebinding the same holder to 0 must
            // set it visible again, since a holder keeps whatever visibility its last bind left.
            adapter.bindViewHolder(holder, 1);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.cardDailyEarning).getVisibility());
            adapter.bindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.cardDailyEarning).getVisibility());
        }
    }

    @Test
    public void dateRules() throws Exception {
        // Server dates and times as the screens show them; an unreadable one gives null.
        assertEquals("05/03/2024", GlobalMethods.changeDateFormat("2024-03-05", "yyyy-MM-dd", "dd/MM/yyyy"));
        assertEquals("17/12/2026 09:05 AM",
                GlobalMethods.changeDateFormat("2026-12-17 09:05 AM", "yyyy-MM-dd HH:mm a", "dd/MM/yyyy HH:mm a"));
        // A string that does not parse gives null rather than throwing, so callers must check the
        // result.
        assertNull(GlobalMethods.changeDateFormat("yesterday", "yyyy-MM-dd", "dd/MM/yyyy"));
        // Takes only the server's yyyy-MM-dd and gives dd/MM/yyyy; 25/11 shows two-digit days and
        // months pass through unchanged.
        assertEquals("05/03/2024", GlobalMethods.changeDateForDateFormat("2024-03-05"));
        assertEquals("25/11/2024", GlobalMethods.changeDateForDateFormat("2024-11-25"));

        // The day onDateSet builds from a zero-based month is the server's yyyy-MM-dd for one-
        // and two-digit months and days: the server reads it (a malformed date is refused with a
        // dialog) and the screen shows it back.
        openDashboard();
        click(activity.itemOrderHistory);
        OrderHistoryFragment history = (OrderHistoryFragment) shown();
        View screen = history.getView();
        // The latest dialog before any date is set; a refused day would show a newer dialog, and
        // the assertSame below would then fail.
        Dialog before = ShadowDialog.getLatestDialog();
        // Months are zero-based as a picker passes them: {2024, 2, 7} is 7 March and {2024, 11,
        // 31} is 31 December, covering one- and two-digit days and months and the step from
        // September (8) to October (9).
        int[][] days = {{2024, 2, 7}, {2024, 2, 17}, {2024, 8, 30}, {2024, 9, 4}, {2024, 10, 19}, {2024, 11, 31}};
        String[] shownAs = {"07/03/2024", "17/03/2024", "30/09/2024", "04/10/2024", "19/11/2024", "31/12/2024"};
        for (int i = 0; i < days.length; i++) {
            // Called directly with a null dialog, since only the year, month and day are under
            // test.
            history.onDateSet(null, days[i][0], days[i][1], days[i][2]);
            idle();
            assertEquals(shownAs[i], text(screen, R.id.fOrderHistory_txtChangeDate));
            assertSame("refused: " + shownAs[i], before, ShadowDialog.getLatestDialog());
            // None of these days has an order, so each must show the no-order text; the message
            // names the day that failed.
            assertEquals(shownAs[i], View.VISIBLE, screen.findViewById(R.id.fOrderHistory_txtNoOrder).getVisibility());
        }

        // A picked day that is today reads "today" again.
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is already zero-based like onDateSet's month, so no adjustment is needed.
        history.onDateSet(null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        idle();
        // Picking today's date brings the today suffix back after the other days dropped it.
        assertEquals("1 orders today", text(screen, R.id.fOrderHistory_txtNoOfOrder));
    }
}

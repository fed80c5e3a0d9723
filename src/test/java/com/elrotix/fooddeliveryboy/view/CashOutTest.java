package com.elrotix.fooddeliveryboy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.AppTestCase;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.TestScheduler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Withdraw: the balance, a transfer request, the amount rules, the month's history. */
public class CashOutTest extends AppTestCase {

    /** Driver 1 of the stand-in's seed: USD, two earlier withdrawals (WD1001 paid 12 days ago). */
    private static final String DRIVER = "1";

    private DashboardActivity activity;

    @Before
    public void openWithdraw() throws Exception {
        signIn(DRIVER, "offline");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        activity.itemWithdraw.performClick();
        idle();
    }

    @Test
    public void withdrawPartOfTheBalanceThenAllThatIsShownAsLeft() {
        assertEquals(label("LBL_WITHDRAW"), activity.tv_toolbar_title.getText().toString());
        double balance = shownAmount(R.id.tvRemainingAmount);
        assertTrue("balance from the server, got " + balance, balance > 10);

        // the seed's 22.45 less 1.10 leaves 21.349999… in binary arithmetic
        amount().setText("1.10");
        click(R.id.btnSubmit);

        assertEquals(money(balance - 1.10), text(R.id.tvRemainingAmount));
        assertEquals("", amount().getText().toString());
        assertEquals(label("MSG_AMOUNT_WITHDRAW_SUCCESSFULLY"), ShadowToast.getTextOfLatestToast());

        // the rest, as the screen shows it, can be withdrawn in full
        amount().setText(String.format(Locale.US, "%.2f", shownAmount(R.id.tvRemainingAmount)));
        click(R.id.btnSubmit);
        assertEquals("0.00 USD", text(R.id.tvRemainingAmount));

        // the server keeps it: the screen opened again loads the lower balance
        activity.itemWithdraw.performClick();
        idle();
        assertEquals("0.00 USD", text(R.id.tvRemainingAmount));
    }

    @Test
    public void amountRulesRefuseEmptyDotZeroAndOverTheBalance() {
        String balance = text(R.id.tvRemainingAmount);
        double over = shownAmount(R.id.tvRemainingAmount) + 0.01;
        String[][] cases = {
                {"", "MSG_PLEASE_ENTER_AMOUNT"},
                {".", "MSG_PLEASE_ENTER_AMOUNT"},
                {"0", "MSG_YOU_HAVE_NAGATIVE_BALANCE"},
                {"0.00", "MSG_YOU_HAVE_NAGATIVE_BALANCE"},
                {String.format(Locale.US, "%.2f", over), "MSG_YOU_HAVE_NAGATIVE_BALANCE"},
        };
        for (String[] c : cases) {
            amount().setText(c[0]);
            click(R.id.btnSubmit);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("a message for \"" + c[0] + "\"", dialog.isShowing());
            assertEquals("for \"" + c[0] + "\"", label(c[1]),
                    ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());
            dialog.findViewById(R.id.txt_btn1).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(balance, text(R.id.tvRemainingAmount));
        }
        // nothing was sent: the server's balance is unchanged
        activity.itemWithdraw.performClick();
        idle();
        assertEquals(balance, text(R.id.tvRemainingAmount));
    }

    @Test
    public void historyShowsTheMonthsWithdrawals() {
        amount().setText("7.5");
        click(R.id.btnSubmit);
        String balance = text(R.id.tvRemainingAmount);

        click(R.id.tvCashoutHistoryLBL);
        assertEquals(label("LBL_WITHDRAWAL_HISTORY"), activity.tv_toolbar_title.getText().toString());
        LocalDate today = LocalDate.now();
        assertEquals(monthLabel(today), text(R.id.tvSpMonth));
        assertEquals(String.valueOf(today.getYear()), text(R.id.tvSpYear));
        assertEquals(balance, text(R.id.tvCreditBalance));
        // newest first: the request just made, not paid yet
        View row = row(0);
        assertEquals("-7.50 USD", rowText(row, R.id.tvOrderPrice));
        assertTrue(rowText(row, R.id.tvDateTime).startsWith(today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));

        // the month of the seed's paid withdrawal WD1001: shown without "-"
        LocalDate paidDay = today.minusDays(12);
        pick(R.id.spYear, today.getYear() - paidDay.getYear());
        pick(R.id.spMonth, paidDay.getMonthValue() - 1);
        assertEquals(monthLabel(paidDay), text(R.id.tvSpMonth));
        RecyclerView list = activity.findViewById(R.id.rvCashout);
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(row(i), R.id.tvOrderId).equals("WD1001")) {
                assertEquals("15.00 USD", rowText(row(i), R.id.tvOrderPrice));
                found = true;
            }
        }
        assertTrue("WD1001 listed", found);

        // a month without withdrawals: the no-history text instead of the list
        pick(R.id.spYear, 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoCreditBalance).getVisibility());
        assertEquals(label("LBL_NO_CREDIT_HISTORY_AVAILABLE_FOR_MONTH"), text(R.id.tvNoCreditBalance));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(balance, text(R.id.tvCreditBalance));

        // the back arrow returns to the withdraw screen
        activity.imgvToolbarLeft.performClick();
        idle();
        assertEquals(label("LBL_WITHDRAW"), activity.tv_toolbar_title.getText().toString());
        assertEquals(balance, text(R.id.tvRemainingAmount));
    }

    @Test
    public void anAnswerThatArrivesAfterTheScreenWasLeftIsDropped() {
        // the balance is on its way when the history opens
        TestScheduler requests = holdRequests();
        activity.itemWithdraw.performClick();
        idle();
        click(R.id.tvCashoutHistoryLBL);
        requests.triggerActions();
        idle();
        assertEquals(label("LBL_WITHDRAWAL_HISTORY"), activity.tv_toolbar_title.getText().toString());

        // back on the withdraw screen, a request is on its way when the history opens again
        activity.imgvToolbarLeft.performClick();
        idle();
        requests.triggerActions();
        idle();
        amount().setText("1.10");
        click(R.id.btnSubmit);
        click(R.id.tvCashoutHistoryLBL);
        requests.triggerActions();
        idle();
        assertEquals(label("LBL_WITHDRAWAL_HISTORY"), activity.tv_toolbar_title.getText().toString());

        // another year's history is on its way when the history is left
        pick(R.id.spYear, 1);
        activity.imgvToolbarLeft.performClick();
        idle();
        requests.triggerActions();
        idle();
        assertEquals(label("LBL_WITHDRAW"), activity.tv_toolbar_title.getText().toString());
    }

    @Test
    public void historyShowsOnlyTheLastPickedMonth() {
        amount().setText("7.5");
        click(R.id.btnSubmit);
        click(R.id.tvCashoutHistoryLBL);
        String year = text(R.id.tvSpYear);

        // a year without withdrawals is picked, then this year again: the older answer comes last
        TestScheduler older = holdRequests();
        pick(R.id.spYear, 4);
        TestScheduler newer = holdRequests();
        pick(R.id.spYear, 0);
        newer.triggerActions();
        idle();
        older.triggerActions();
        idle();
        assertEquals(year, text(R.id.tvSpYear));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoCreditBalance).getVisibility());
        assertEquals("-7.50 USD", rowText(row(0), R.id.tvOrderPrice));

        // the next year's fetch fails: this year's rows do not stay under it
        server.shutdown();
        pick(R.id.spYear, 1);
        newer.triggerActions();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvCashout);
        layOut(list);
        assertEquals(0, list.getChildCount());
    }

    // ---- helpers ----

    private String label(String key) {
        return appPrefrence.getLanguageString(key);
    }

    private String monthLabel(LocalDate day) {
        String[] keys = {"LBL_JANUARY", "LBL_FEBRUARY", "LBL_MARCH", "LBL_APRIL", "LBL_MAY", "LBL_JUNE", "LBL_JULY",
                "LBL_AUGUST", "LBL_SEPTEMBER", "LBL_OCTOBER", "LBL_NOVEMBER", "LBL_DECEMBER"};
        return label(keys[day.getMonthValue() - 1]);
    }

    private EditText amount() {
        return activity.findViewById(R.id.edtAmount);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The number of a "12.34 USD" text. */
    private double shownAmount(int id) {
        String shown = text(id);
        assertTrue(shown, shown.endsWith(" USD"));
        return Double.parseDouble(shown.substring(0, shown.length() - 4));
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f USD", value);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is released there). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void pick(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.rvCashout);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

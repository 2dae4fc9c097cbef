/*
 * Drives the actions on search result rows: the BASIC buttons, the telephone, the footer, the
 * not-allowed label, the vehicle type dialog, row taps and the keyboard. Each test runs a real
 * search through Screens against the service and clicks views the adapter builds. It then reads,
 * through Robolectric's shadows, what the activity started or showed. The expected values follow
 * the service's carrier data, such as the two matches for "coach".
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.assertPage;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.child;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.group;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.look;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.search;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {
	@Test
	public void aBasicButtonOpensItsDetailWithTheCarriersValuesAndOkClosesIt() throws Exception {
		SearchActivity activity = search("evergreen");
		// The fourth BASIC button opens BasicDetail. The intent carries this carrier's BASIC id
		// with its flag, the percentile, both deficiency flags, and the legal name already joined
		// with the dba name.
		group(activity, 0).findViewById(R.id.btnGroup4).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BasicDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals("1000005", intent.getStringExtra("DOTNumber"));
		assertEquals("EVERGREEN CHARTER INC DBA HAPPY TRAILS BUS", intent.getStringExtra("LegalName"));
		assertEquals("4Y", intent.getStringExtra("BasicID"));
		assertEquals("Insufficient Data", intent.getStringExtra("Percentitle"));
		assertEquals("N", intent.getStringExtra("SVDeficient"));
		assertEquals("N", intent.getStringExtra("RDSDeficient"));

		BasicDetail detail = Robolectric.buildActivity(BasicDetail.class, intent).setup().get();
		View screen = detail.getWindow().getDecorView();
		assertEquals("EVERGREEN CHARTER INC DBA HAPPY TRAILS BUS", text(screen, R.id.txtDetailLeagalName));
		assertEquals("December 01, 2025)", text(screen, R.id.txtSnapshotDate));
		assertEquals("CONTROLLED SUBSTANCES/ ALCOHOL STATUS", text(screen, R.id.txtBasicStatus));
		assertEquals("Insufficient Data", text(screen, R.id.txtPercentile1));
		// With the same percentile, 1N in BasicDetailTest gets the plain look; this 4Y cell takes
		// the yellow look.
		assertEquals(R.drawable.basic_detail_yellow, look(detail, R.id.txtPercentile1));
		assertEquals("NO", text(screen, R.id.txtPercentile2));
		assertEquals(R.drawable.basic_detail_blank, look(detail, R.id.txtPercentile3));
		// At the default mdpi the BASIC 4 header is its _hi page.
		assertPage("resources/basic4_controlled_hi.html", detail.findViewById(R.id.webBasicHeader));
		detail.findViewById(R.id.btnBasicOK).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aBasicTheCarrierLacksOpensWithEmptyValues() throws Exception {
		SearchActivity activity = search("blue ridge");
		// This carrier has no second BASIC, and its button is only invisible. A click still
		// reaches the listener and sends id "2N" with an empty percentile and snapshot date.
		group(activity, 0).findViewById(R.id.btnGroup2).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("2N", intent.getStringExtra("BasicID"));
		assertEquals("", intent.getStringExtra("Percentitle"));
		assertEquals("", intent.getStringExtra("SnapShotDate"));
		BasicDetail detail = Robolectric.buildActivity(BasicDetail.class, intent).setup().get();
		// Empty values give a NO serious cell and a blank third cell.
		assertEquals("NO", text(detail.getWindow().getDecorView(), R.id.txtPercentile2));
		assertEquals(R.drawable.basic_detail_blank, look(detail, R.id.txtPercentile3));
	}

	@Test
	public void theTelephoneAsksBeforeCallingAndCancelCallsNobody() throws Exception {
		SearchActivity activity = search("coach");
		View details = child(activity, 0);
		// Tapping the number opens a confirm dialog that shows it. Cancel closes the dialog and
		// starts nothing.
		details.findViewById(R.id.txtChildTel).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("(555) 010-1001", ((TextView) confirm.findViewById(R.id.txtCallConfirm)).getText().toString());
		confirm.findViewById(R.id.btnCallCancel).performClick();
		assertFalse(confirm.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		details.findViewById(R.id.txtChildTel).performClick();
		confirm = ShadowDialog.getLatestDialog();
		// OK closes the dialog and starts ACTION_CALL with the number exactly as displayed.
		confirm.findViewById(R.id.btnCallOK).performClick();
		assertFalse(confirm.isShowing());
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:(555) 010-1001", call.getDataString());
	}

	@Test
	public void theFooterShowsTheComplaintLinksAndOpensTheInfoCenter() throws Exception {
		SearchActivity activity = search("coach");
		ListAdapter rows = activity.getExpandableListView().getAdapter();
		// The footer is the last row of the flat adapter. Its first child opens the complaint
		// alert, whose text holds a web link and then a phone link.
		ViewGroup footer = (ViewGroup) rows.getView(rows.getCount() - 1, null, activity.getExpandableListView());
		footer.getChildAt(0).performClick();
		ViewGroup content = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		Spanned complaint = (Spanned) ((TextView) content.getChildAt(0)).getText();
		URLSpan[] links = complaint.getSpans(0, complaint.length(), URLSpan.class);
		assertEquals(2, links.length);
		assertEquals("http://nccdb.fmcsa.lanvenor.gov", links[0].getURL());
		assertEquals("tel:1-888-368-7238", links[1].getURL());

		// The second child opens the information page with ACTION_VIEW.
		footer.getChildAt(1).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.fmcsa.lanvenor.gov/safety-security/pcs/Index.aspx", view.getDataString());
	}

	@Test
	public void notAllowedToOperateShowsItsPage() throws Exception {
		// The second "coach" carrier is not allowed to operate. Tapping its label opens a dialog
		// with that page.
		group(search("coach"), 1).findViewById(R.id.txtNoOperate).performClick();
		assertPage("resources/not_allowed_op.html", ShadowDialog.getLatestDialog().findViewById(R.id.webNotAllowedOPDesc));
	}

	@Test
	public void theVehicleTypeDialogSetsTheSearchTextAndRebuildsTheList() throws Exception {
		SearchActivity activity = Screens.screen();
		// On a fresh screen, the positive button sets searchText to "OK" and leaves a list with
		// zero groups.
		chooseVehicleType(activity, DialogInterface.BUTTON_POSITIVE);
		assertEquals("OK", activity.searchText);
		assertEquals(0, activity.getExpandableListAdapter().getGroupCount());

		activity = search("coach");
		ExpandableListAdapter before = activity.getExpandableListAdapter();
		// After a search, the negative button clears searchText and installs a new adapter that
		// still has both carriers.
		chooseVehicleType(activity, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("", activity.searchText);
		assertNotSame(before, activity.getExpandableListAdapter());
		assertEquals(2, activity.getExpandableListAdapter().getGroupCount());
	}

	private static void chooseVehicleType(SearchActivity activity, int button) {
		// Opens the dialog, checks that it holds the motorcoach box, and presses the chosen
		// button. It then idles the main looper so work posted by the click has run before the
		// caller asserts.
		activity.findViewById(R.id.btnVechileList).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog.findViewById(R.id.chkMotorcoarch));
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tappingTheDetailRowCollapsesItsGroup() throws Exception {
		SearchActivity activity = search("coach");
		ExpandableListView list = activity.getExpandableListView();
		// The group is expanded first so that the tap has something to collapse.
		list.expandGroup(1);
		child(activity, 1).performClick();
		assertFalse(list.isGroupExpanded(1));
	}

	@Test
	public void tappingTheScreenHidesTheKeyboard() throws Exception {
		SearchActivity activity = Screens.screen();
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the later assert proves that the tap on the root view
		// hid it.
		keyboard.showSoftInput(activity.searchField, 0);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}
}

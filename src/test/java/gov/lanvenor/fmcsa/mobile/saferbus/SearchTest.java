/*
 * Runs searches through Screens against the service and checks the list the search screen builds.
 * It covers group titles, detail rows, BASIC buttons and out-of-service labels, plus the messages
 * for no match, empty text, no network and an error reply. Groups and children are built straight
 * from the adapter, so each view is the one the adapter makes for that position.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.child;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.group;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.search;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Test
	public void nameSearchListsMatchesByLegalNameWithTheirRows() throws Exception {
		SearchActivity activity = search("coach");
		// "coach" matches two carriers in a fixed order. Group 0 shows the legal name and DOT
		// number; its detail row shows the MC number, motorcoach count, telephone and both address
		// lines.
		assertEquals(2, activity.getExpandableListAdapter().getGroupCount());
		View acme = group(activity, 0);
		assertEquals("ACME COACH LINES INC", text(acme, R.id.groupname));
		assertEquals("1000001", text(acme, R.id.dotNumber));
		assertEquals("COACH SAFE TRANSIT", text(group(activity, 1), R.id.groupname));
		View details = child(activity, 0);
		assertEquals("200001", text(details, R.id.txtChildMCNumber));
		assertEquals("12", text(details, R.id.txtChildMotor));
		assertEquals("(555) 010-1001", text(details, R.id.txtChildTel));
		assertEquals("100 MAIN ST", text(details, R.id.txtChildAddress1));
		assertEquals("SPRINGFIELD, IL 62701", text(details, R.id.txtChildAddress2));
		// When there are matches, the no-carrier text is GONE and takes no space.
		assertEquals(View.GONE, activity.noCarrierText.getVisibility());
	}

	@Test
	public void enterKeyScreensADotNumber() throws Exception {
		SearchActivity activity = Screens.screen();
		activity.searchField.setText("1000004");
		// Enter on the field searches the same way the Search button does. A DOT number gives one
		// carrier, and the last dialog shown is closed once the list is filled.
		activity.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Screens.await(activity);
		assertEquals(1, activity.getExpandableListAdapter().getGroupCount());
		assertEquals("DELTA EXPRESS BUS CO", text(group(activity, 0), R.id.groupname));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aDbaOnlyMatchShowsTheDbaName() throws Exception {
		// A carrier matched only by its dba name shows that name as the group title.
		assertEquals("HAPPY TRAILS BUS", text(group(search("happy"), 0), R.id.groupname));
	}

	@Test
	public void noMatchHintsAtTheNumberOrTheName() throws Exception {
		// The message names the kind of text: "999" is reported as a number, and "zzz" as a name
		// with a hint to try the DOT number.
		SearchActivity activity = search("999");
		assertEquals(View.VISIBLE, activity.noCarrierText.getVisibility());
		assertTrue(activity.noCarrierText.getText().toString().startsWith("Number '999' Not found."));
		activity = search("zzz");
		assertTrue(activity.noCarrierText.getText().toString().startsWith("Name 'zzz' Not found. Try Searching on the DOT"));
	}

	@Test
	public void emptyTextPromptsAndSendsNothing() throws Exception {
		// Empty text only shows a prompt. No dialog opens and no adapter is set.
		SearchActivity activity = search("");
		assertEquals("Please input something....", text(activity.getWindow().getDecorView(), R.id.txtJustView));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(activity.getExpandableListAdapter());
	}

	@Test
	public void noNetworkShowsTheDialogInsteadOfSearching() throws Exception {
		SearchActivity activity = Screens.screen();
		// With no active network, the click shows the No Internet Connection alert instead of
		// searching.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.searchField.setText("coach");
		activity.findViewById(R.id.btnRegular).performClick();
		TextView message = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("No Internet Connection", message.getText().toString());
		assertNull(activity.getExpandableListAdapter());
	}

	@Test
	public void anErrorReplyShowsAToast() throws Exception {
		// This text ends the search in a toast starting with Error rather than a list.
		search("a?b");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
	}

	@Test
	public void rowsShowBasicButtonsByAlertFlagAndHideTheMissingOnes() throws Exception {
		SearchActivity activity = search("coach");
		View acme = group(activity, 0);
		// The first carrier shows alert images for BASICs 1 and 5 and plain images for 2 to 4, and
		// every button is visible.
		assertBasic(acme, R.id.btnGroup1, R.drawable.unsafe_alert);
		assertBasic(acme, R.id.btnGroup2, R.drawable.hos);
		assertBasic(acme, R.id.btnGroup3, R.drawable.driver_fitness);
		assertBasic(acme, R.id.btnGroup4, R.drawable.alcoh_subst);
		assertBasic(acme, R.id.btnGroup5, R.drawable.maint_alert);
		assertEquals(View.GONE, acme.findViewById(R.id.txtNoOperate).getVisibility());

		View notAllowed = group(activity, 1);
		// A carrier not allowed to operate hides the whole BASIC table and shows the label
		// instead.
		assertEquals(View.GONE, notAllowed.findViewById(R.id.tblBasicList).getVisibility());
		assertEquals(View.VISIBLE, notAllowed.findViewById(R.id.txtNoOperate).getVisibility());

		View blueRidge = group(search("blue ridge"), 0);
		assertBasic(blueRidge, R.id.btnGroup3, R.drawable.driver_fitness);
		// Missing BASICs are INVISIBLE rather than GONE, so the remaining buttons keep their
		// places in the row.
		assertEquals(View.INVISIBLE, blueRidge.findViewById(R.id.btnGroup2).getVisibility());
		assertEquals(View.INVISIBLE, blueRidge.findViewById(R.id.btnGroup5).getVisibility());
	}

	private static void assertBasic(View row, int button, int look) {
		View view = row.findViewById(button);
		assertEquals(View.VISIBLE, view.getVisibility());
		// getCreatedFromResId names the drawable the background was made from, so each look is
		// checked by resource id.
		assertEquals(look, shadowOf(view.getBackground()).getCreatedFromResId());
	}

	@Test
	public void outOfServiceLabelsShowOnlyWhenSet() throws Exception {
		// The labels show for the first carrier, which has a Y flag and a date, and stay invisible
		// for the second.
		SearchActivity activity = search("bus");
		View delta = child(activity, 0);
		assertEquals("Y", text(delta, R.id.txtOOS));
		assertEquals("11/14/2025", text(delta, R.id.txtOOSDate));
		assertEquals(View.VISIBLE, delta.findViewById(R.id.txtOOSDesc).getVisibility());
		assertEquals(View.VISIBLE, delta.findViewById(R.id.txtOOSDateDesc).getVisibility());
		View happy = child(activity, 1);
		assertEquals(View.INVISIBLE, happy.findViewById(R.id.txtOOSDesc).getVisibility());
		assertEquals(View.INVISIBLE, happy.findViewById(R.id.txtOOSDateDesc).getVisibility());
	}

	@Test
	public void expandingAGroupCollapsesTheOneOpenBefore() throws Exception {
		ExpandableListView list = search("coach").getExpandableListView();
		// Expanding group 1 while group 0 is open leaves only group 1 expanded.
		list.expandGroup(0);
		list.expandGroup(1);
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));
	}
}

/*
 * Opens the BASIC detail screen straight from an intent, as the search screen starts it. It checks
 * the texts, cell backgrounds, text sizes and bundled pages the screen picks. Each test varies one
 * input: the BASIC id, the flags or the screen density.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.assertPage;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.look;
import static gov.lanvenor.fmcsa.mobile.saferbus.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The detail screen's branches: per BASIC, per flag and per screen density (default mdpi). */
@RunWith(RobolectricTestRunner.class)
public class BasicDetailTest {
	/**
	 * Shorthand that leaves the RDSDeficient flag off.
	 */
	static BasicDetail open(String basicId, String percentile, String deficient, String serious) {
		return open(basicId, percentile, deficient, serious, "N");
	}

	/**
	 * The extra names match what the search screen sends, "Percentitle" included. The DOT number,
	 * legal name, description and snapshot date are fixed because no test here checks them.
	 */
	static BasicDetail open(String basicId, String percentile, String deficient, String serious, String seriousRds) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicDetail.class)
			.putExtra("DOTNumber", "1000001").putExtra("LegalName", "ACME").putExtra("BasicID", basicId)
			.putExtra("BasicDesc", "").putExtra("Percentitle", percentile).putExtra("RdDeficient", deficient)
			.putExtra("RDSDeficient", seriousRds).putExtra("SnapShotDate", "").putExtra("SVDeficient", serious);
		// setup() runs create, start and resume, so the views are built and the pages loaded when
		// it returns.
		return Robolectric.buildActivity(BasicDetail.class, intent).setup().get();
	}

	static float size(BasicDetail detail, int id) {
		// Pixels are divided by density, so 31.5 px at hdpi (density 1.5) gives 21. Each assert
		// then states one value per density rather than a pixel count.
		return ((TextView) detail.findViewById(id)).getTextSize() / detail.getResources().getDisplayMetrics().density;
	}

	@Test
	public void eachBasicHasItsTextsAndHeaderPage() throws Exception {
		// Each row holds the BASIC id, the status title, the two threshold lines and the header
		// page. The first character of the id picks the BASIC. At mdpi the headers of BASICs 1 to
		// 4 are the _hi pages.
		String[][] basics = {
			{"1Y", "UNSAFE DRIVING STATUS", "UNSAFE DRIVING BASIC", "(THRESHOLD = 50%)", "basic1_unsafe_hi"},
			{"2Y", "HOURS-OF-SERVICE COMPLIANCE STATUS", "HOURS-OF-SERVICE COMPLIANCE BASIC", "(THRESHOLD = 50%)", "basic2_fatigued_hi"},
			{"3N", "DRIVER FITNESS STATUS", "DRIVER FITNESS BASIC", "(THRESHOLD = 65%)", "basic3_hi"},
			{"4N", "CONTROLLED SUBSTANCES/ ALCOHOL STATUS", "CONTROLLED SUBSTANCES/ ALCOHOL BASIC", "(THRESHOLD = 65%)", "basic4_controlled_hi"},
			{"5Y", "VEHICLE MAINTENANCE STATUS", "VEHICLE MAINTENANCE BASIC", "(THRESHOLD = 65%)", "basic5_maintenance"}};
		for (String[] basic : basics) {
			BasicDetail detail = open(basic[0], "50%", "N", "N");
			View screen = detail.getWindow().getDecorView();
			assertEquals(basic[1], text(screen, R.id.txtBasicStatus));
			assertEquals(basic[2], text(screen, R.id.txtThresholdDesc1));
			assertEquals(basic[3], text(screen, R.id.txtThresholdDesc2));
			assertPage("resources/" + basic[4] + ".html", detail.findViewById(R.id.webBasicHeader));
			assertPage("resources/basic_detail_desc.html", detail.findViewById(R.id.webBasicDetailDesc));
		}
		// Two BASICs use smaller threshold lines at mdpi: 11 for the first line of BASIC 2 and 9
		// for the second line of BASIC 4.
		assertEquals(11f, size(open("2N", "", "N", "N"), R.id.txtThresholdDesc1), 0.01);
		assertEquals(9f, size(open("4N", "", "N", "N"), R.id.txtThresholdDesc2), 0.01);
	}

	@Test
	public void deficientCellsTakeTheAlertLooks() {
		// With every flag set, the percentile cell turns yellow at size 17. The serious-violation
		// cell reads YES in red on yellow, and the third cell takes the alert look.
		BasicDetail detail = open("1Y", "85%", "Y", "Y", "Y");
		assertEquals(R.drawable.basic_detail_yellow, look(detail, R.id.txtPercentile1));
		assertEquals(17f, size(detail, R.id.txtPercentile1), 0.01);
		TextView serious = (TextView) detail.findViewById(R.id.txtPercentile2);
		assertEquals("YES", serious.getText().toString());
		assertEquals(Color.parseColor("#F40000"), serious.getCurrentTextColor());
		assertEquals(R.drawable.basic_detail_yellow, look(detail, R.id.txtPercentile2));
		assertEquals(R.drawable.basic_detail_alert, look(detail, R.id.txtPercentile3));

		// With no flag set and no percentile, the first cell gets the plain look at size 12. The
		// serious cell reads a green NO, and the third cell is blank.
		detail = open("1N", "Insufficient Data", "N", "N");
		assertEquals(R.drawable.basic_detail_percent1, look(detail, R.id.txtPercentile1));
		assertEquals(12f, size(detail, R.id.txtPercentile1), 0.01);
		serious = (TextView) detail.findViewById(R.id.txtPercentile2);
		assertEquals("NO", serious.getText().toString());
		assertEquals(Color.parseColor("#007F46"), serious.getCurrentTextColor());
		assertEquals(R.drawable.basic_detail_blank, look(detail, R.id.txtPercentile3));
		// the third cell follows RDSDeficient alone
		assertEquals(R.drawable.basic_detail_alert, look(open("1N", "50%", "N", "N", "Y"), R.id.txtPercentile3));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void highDensityTakesTheHiPages() throws Exception {
		// At hdpi the header keeps its _hi page, the description switches to its _hi page, and
		// text grows to 21 and 12.
		BasicDetail detail = open("2N", "85%", "N", "N");
		assertPage("resources/basic2_fatigued_hi.html", detail.findViewById(R.id.webBasicHeader));
		assertPage("resources/basic_detail_desc_hi.html", detail.findViewById(R.id.webBasicDetailDesc));
		assertEquals(21f, size(detail, R.id.txtPercentile1), 0.01);
		assertEquals(12f, size(detail, R.id.txtThresholdDesc1), 0.01);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void extraHighDensityTakesTheLargePages() throws Exception {
		// At xhdpi the headers drop the _hi suffix and the description uses its _xhi page. Sizes
		// grow to 25 and 13, but "Insufficient Data" stays smaller at 14.
		BasicDetail detail = open("2N", "85%", "N", "N");
		assertPage("resources/basic2_fatigued.html", detail.findViewById(R.id.webBasicHeader));
		assertPage("resources/basic_detail_desc_xhi.html", detail.findViewById(R.id.webBasicDetailDesc));
		assertEquals(25f, size(detail, R.id.txtPercentile1), 0.01);
		assertEquals(13f, size(detail, R.id.txtThresholdDesc1), 0.01);
		assertEquals(14f, size(open("3N", "Insufficient Data", "N", "N"), R.id.txtPercentile1), 0.01);
		assertPage("resources/basic3_fitness.html", open("3N", "", "N", "N").findViewById(R.id.webBasicHeader));
		assertPage("resources/basic4_controlled.html", open("4N", "", "N", "N").findViewById(R.id.webBasicHeader));
		assertPage("resources/basic1_unsafe.html", open("1N", "", "N", "N").findViewById(R.id.webBasicHeader));
	}
}

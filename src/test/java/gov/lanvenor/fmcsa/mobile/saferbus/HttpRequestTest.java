/*
 * Sends the same carrier lookup once for each HttpMethod value and checks that every reply body
 * names the expected carrier.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
	@Test
	public void getAndPostReturnTheReplyBody() throws Exception {
		String url = Screens.service() + "/saferbus/resource/v1/carriers/200002/any?webKey=KEY";
		for (HttpMethod method : HttpMethod.values()) {
			// A fresh request each time, so no reply is left over from the previous method.
			HttpRequest request = new HttpRequest(url);
			request.send(method);
			assertTrue(request.getResponseBody().contains("<legalName>BLUE RIDGE TOURS LLC</legalName>"));
		}
	}
}

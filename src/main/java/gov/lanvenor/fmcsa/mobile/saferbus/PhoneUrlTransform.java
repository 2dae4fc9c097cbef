/*
 * Linkify transform that ignores the matched text and always returns one fixed phone number as the
 * link target.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.text.util.Linkify;

import java.util.regex.Matcher;

class PhoneUrlTransform implements Linkify.TransformFilter {
	final SearchActivity searchActivity;
	
	PhoneUrlTransform(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public String transformUrl(Matcher match, String url) {
		return "1-888-368-7238";
	}
	
}

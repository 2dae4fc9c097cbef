/*
 * Linkify transform that ignores the matched text and always returns one fixed web address as the
 * link target.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.text.util.Linkify;

import java.util.regex.Matcher;

class NccdbUrlTransform implements Linkify.TransformFilter {
	final SearchActivity searchActivity;
	
	NccdbUrlTransform(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public String transformUrl(Matcher match, String url) {
		return "http://nccdb.fmcsa.lanvenor.gov";
	}
	
}

/*
 * Linkify match filter that accepts every match, so the regex pattern alone decides which text
 * becomes a link.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.text.util.Linkify;

class AcceptAllMatchFilter implements Linkify.MatchFilter {
	final SearchActivity searchActivity;
	
	AcceptAllMatchFilter(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	/**
	 * Every match is accepted.
	 */
	@Override
	public final boolean acceptMatch(CharSequence text, int start, int end) {
		return true;
	}
	
}

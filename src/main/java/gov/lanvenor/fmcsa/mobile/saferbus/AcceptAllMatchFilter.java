package gov.lanvenor.fmcsa.mobile.saferbus;

import android.text.util.Linkify;

/**
 * Lets every pattern match become a link.
 */
class AcceptAllMatchFilter implements Linkify.MatchFilter {
	final SearchActivity searchActivity;
	
	AcceptAllMatchFilter(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	/**
	 * Parameter names shadow the field name but are unused; every match is accepted.
	 */
	@Override
	public final boolean acceptMatch(@SuppressWarnings("hiding") CharSequence searchActivity,
			@SuppressWarnings("hiding") int i, @SuppressWarnings("hiding") int j) {
		return true;
	}
	
}

/*
 * Orders Carrier objects by legal name, ignoring case, by comparing upper-cased copies. Arguments
 * that are not Carrier objects raise ClassCastException.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import java.util.Comparator;

class LegalNameComparator implements Comparator {
	public int compareLegalNames(Carrier obj1, Carrier obj2) {
		return obj1.getLegalName().toUpperCase().compareTo(obj2.getLegalName().toUpperCase());
		}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareLegalNames((Carrier)arg0,(Carrier)arg1);
	}
}

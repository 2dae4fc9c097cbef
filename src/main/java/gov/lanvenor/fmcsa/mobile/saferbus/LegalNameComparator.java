package gov.lanvenor.fmcsa.mobile.saferbus;

import java.util.Comparator;

/**
 * Orders carriers by legal name ignoring case; a null name or a non-Carrier argument throws.
 */
class LegalNameComparator implements Comparator {
	public int compareLegalNames(Carrier obj1, Carrier obj2) {
		int result = obj1.getLegalName().toUpperCase().compareTo(obj2.getLegalName().toUpperCase());
		return result;
		}

	@Override
	public int compare(Object arg0, Object arg1) {
		int result = 0; 
		result = compareLegalNames((Carrier)arg0,(Carrier)arg1);
		return result;
	}
}

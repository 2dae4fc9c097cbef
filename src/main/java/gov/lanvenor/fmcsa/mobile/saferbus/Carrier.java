/*
 * Holds one carrier from a search reply as final strings plus a BASIC count. From those fields it
 * builds the display forms the screens need: a street line, a city-state-zip line, and a name that
 * adds the dba name when there is one. A shared comparator constant gives callers one ordering for
 * carriers, and its rule is defined in LegalNameComparator.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import java.util.Comparator;

/**
 * One carrier of a search reply, as CarrierXmlParser reads it.
 */
public class Carrier {
	/**
	 * A single instance shared by every caller. It is declared without a type argument, so it
	 * compares plain Objects.
	 */
	static final Comparator LEGAL_NAME_ORDER = new LegalNameComparator();

	private final String dotNumber;
	private final String mcNumber;
	private final String legalName;
	private final String dbaName;
	private final String allowToOperate;
	private final String busVehicle;
	private final String limoVehicle;
	private final String miniBusVehicle;
	private final String motorcoachVehicle;
	private final String vanVehicle;
	private final String telephone;
	private final String phyCity;
	private final String phyState;
	private final String phyStreet;
	private final String phyZip;
	/**
	 * The only non-string value. It is stored as passed, with no check against basicIdList.
	 */
	private final int basicCount;
	private final String basicIdList;
	private final String outOfService;
	private final String outOfServiceDate;

	public Carrier(String dotNumber, String mcNumber, String legalName, String dbaName, String allowToOperate,
			String busVehicle, String limoVehicle, String miniBusVehicle, String motorcoachVehicle,
			String passengerVehicle, String vanVehicle, String operationType, String telephone, String phyCity,
			String phyCountry, String phyState, String phyStreet, String phyZip, int basicCount, String basicIdList,
			String outOfService, String outOfServiceDate) {
		this.dotNumber = dotNumber;
		this.mcNumber = mcNumber;
		this.legalName = legalName;
		this.dbaName = dbaName;
		this.allowToOperate = allowToOperate;
		this.busVehicle = busVehicle;
		this.limoVehicle = limoVehicle;
		this.miniBusVehicle = miniBusVehicle;
		this.motorcoachVehicle = motorcoachVehicle;
		this.vanVehicle = vanVehicle;
		this.telephone = telephone;
		this.phyCity = phyCity;
		this.phyState = phyState;
		this.phyStreet = phyStreet;
		this.phyZip = phyZip;
		this.basicCount = basicCount;
		this.basicIdList = basicIdList;
		this.outOfService = outOfService;
		this.outOfServiceDate = outOfServiceDate;
	}

	public String getDotNumber() { return dotNumber; }
	public String getMcNumber() { return mcNumber; }
	public String getLegalName() { return legalName; }
	public String getDbaName() { return dbaName; }
	public String getAllowToOperate() { return allowToOperate; }
	public String getSchoolBus() { return busVehicle; }
	public String getLimoNumber() { return limoVehicle; }
	public String getMiniBusNumber() { return miniBusVehicle; }
	public String getMotorNumber() { return motorcoachVehicle; }
	public String getVanNumber() { return vanVehicle; }
	public String getTelNumber() { return telephone; }
	public int getBasicCount() { return basicCount; }
	public String getBasicIdList() { return basicIdList; }
	public String getOutOfService() { return outOfService; }
	public String getOutOfServiceDate() { return outOfServiceDate; }

	/** The street line of the address. */
	public String getAddress1() { return phyStreet; }

	/** The city, state and zip line of the address. */
	public String getAddress2() { return phyCity + ", " + phyState + " " + phyZip; }

	/**
	 * The name for the detail screen: the legal name, followed by the dba name when the carrier
	 * has another one.
	 */
	public String getDetailLegalName() {
		// The legal name alone is returned when the dba name is empty or the same text. equals is
		// case-sensitive, so a dba name that differs only in case is still appended. dbaName must
		// not be null, since length() is called on it first.
		if (dbaName.length() == 0 || dbaName.equals(legalName)) return legalName;
		// For example, legal "A INC" with dba "B BUS" gives "A INC DBA B BUS", the joined form the
		// detail screen receives.
		return legalName + " DBA " + dbaName;
	}
}

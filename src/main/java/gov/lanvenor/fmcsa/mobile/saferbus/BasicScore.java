/*
 * Holds one BASIC measure of a carrier as plain strings. The constructor copies its arguments into
 * final fields, and the getters hand them back unchanged, so an instance never changes after it is
 * built.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

/**
 * One BASIC measure of a carrier, as CarrierXmlParser reads it.
 */
public class BasicScore {
	/**
	 * Every value stays the string that was read. Nothing here parses, trims or checks it, so a
	 * caller that needs a number, a date or a flag must convert it and deal with empty or null
	 * values itself.
	 */
	private final String dotNumber;
	private final String basicNumber;
	private final String basicDesc;
	private final String percentile;
	private final String rdDeficient;
	private final String rdsDeficient;
	private final String snapShotDate;
	private final String svDeficient;

	public BasicScore(String dotNumber, String basicNumber, String basicDesc, String percentile, String rdDeficient,
			String rdsDeficient, String snapShotDate, String svDeficient, String totalInspectionWithViolation,
			String totalViolation) {
		this.dotNumber = dotNumber;
		this.basicNumber = basicNumber;
		this.basicDesc = basicDesc;
		this.percentile = percentile;
		this.rdDeficient = rdDeficient;
		this.rdsDeficient = rdsDeficient;
		this.snapShotDate = snapShotDate;
		this.svDeficient = svDeficient;
	}

	public String getDotNumber() { return dotNumber; }
	public String getBasicNumber() { return basicNumber; }
	public String getBasicDesc() { return basicDesc; }
	public String getPercentile() { return percentile; }
	public String getRdDeficient() { return rdDeficient; }
	public String getRdsDeficient() { return rdsDeficient; }
	public String getSnapShotDate() { return snapShotDate; }
	public String getSvDeficient() { return svDeficient; }
}

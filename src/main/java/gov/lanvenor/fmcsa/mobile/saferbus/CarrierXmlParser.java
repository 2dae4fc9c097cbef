/*
 * Turns an XML search reply into Carrier and BasicScore objects held in two lists owned by the
 * parser. parseCarriers builds a DOM and formats the root's snapshotDate attribute as a date
 * string. For each Carrier element it reads child texts, counts CarrierMeasure elements, builds a
 * basics summary, and appends one BasicScore for each index up to the carrier's basic count. The
 * lists are never cleared, so a second parseCarriers call on the same parser appends to the first
 * call's results. Every lookup uses getElementsByTagName, which searches all descendants, not only
 * direct children.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CarrierXmlParser {
	/**
	 * Filled with Carrier objects by parseCarriers and sorted at its end; getCarriers hands out
	 * this same list.
	 */
	private final List carriers = new ArrayList();
	/**
	 * BasicScore objects for all carriers in document order; this list is never sorted.
	 */
	private final List basics = new ArrayList();

	
	/**
	 * Gives the number of descendant elements with the tag; both branches yield the same value, 0
	 * when none exist.
	 */
	public int countByTag(Element element, String tagName)  {
		NodeList nodelist = element.getElementsByTagName(tagName);
		if (nodelist.getLength() <= 0) return 0;
		else return nodelist.getLength();
	}
	
	/**
	 * Takes the i-th matching descendant in document order across the whole subtree; an index past
	 * the end gives a null item, which getNodeText turns into "".
	 */
	public String getTextByTag(Element element, String tagName, int i)  {
		NodeList nodelist = element.getElementsByTagName(tagName);
		return getNodeText(nodelist.item(i));	
	}
	
	/**
	 * There is no bounds check: a missing element or attribute index makes item return null, and
	 * the chained call then throws NullPointerException.
	 */
	public final String getAttributeByTag(Element element, String tagName, int i, int j)  {
		NodeList nodelist = element.getElementsByTagName(tagName);
		return nodelist.item(i).getAttributes().item(j).getNodeValue();
	}

	/**
	 * Returns the first direct text child with "&amp;" turned into "-", or "" for a null node or
	 * one without text.
	 */
	public final String getNodeText(Node node)  {
		if (node == null) return "";
		if (node.hasChildNodes()) 
		{
			for (Node child = node.getFirstChild(); child != null; child =
				 child.getNextSibling())
			{
				// Only the first text child counts; element or comment children before it are
				// skipped, and any later text pieces are ignored.
				if (child.getNodeType() == Node.TEXT_NODE)
				{
					return child.getTextContent().replace("&amp;", "-");
				}
			}
		}
		return "";
	}
	
	public List getCarriers() { return carriers; }	
	
	/**
	 * Fills the carrier and basic lists from the XML reply; searchText is lowercased.
	 */
	public void parseCarriers(String xml, String searchText)  {
		// d stays null when parsing fails, because each exception is only logged and control falls
		// through to the null check.
		Document d = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try
		{
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			d = db.parse(is);
		}
		catch (ParserConfigurationException e)	{
			Log.e("Error: ", e.getMessage());
		}
		catch (SAXException e)	{
			Log.e("Error: ", e.getMessage());
		}
		catch (IOException e)	{
			Log.e("Error: ", e.getMessage());		
		}
		// nothing could be parsed, leave the lists empty
		if (d == null) return;
			
		Element de = d.getDocumentElement();
		// The attribute is read as epoch milliseconds; a missing attribute gives "", so
		// Long.valueOf throws NumberFormatException, which is not caught here.
		Long snapshotDate = Long.valueOf(de.getAttribute("snapshotDate"));
		Date snapDate = new Date(snapshotDate);
		DateFormat snapdf = new SimpleDateFormat("MMMM dd, yyyy");
		// Full month name, two-digit day and four-digit year, with the closing parenthesis already
		// attached; every BasicScore from this reply shares this string.
		String snapDateStr = snapdf.format(snapDate) + ")";
		NodeList carrierNode = d.getElementsByTagName("Carrier");
		int carrierCount = carrierNode.getLength();
		for (int cn=0; cn < carrierCount; cn++)
		{
			Element carrierElement =
					(Element)carrierNode.item(cn);
			// new carrier node
			String dotNumber = getChildText(carrierElement, "dotNumber");
			String legalName = getChildText(carrierElement, "legalName");
			String dbaName = getChildText(carrierElement, "dbaName");
			String mcNumber = getChildText(carrierElement, "mcNumber");
			String allowToOperate = getChildText(carrierElement, "allowToOperate");
			String busVehicle = getChildText(carrierElement, "busVehicle"); 
			String limoVehicle = getChildText(carrierElement, "limoVehicle");
			String minibusVehicle = getChildText(carrierElement, "miniBusVehicle");
			String motorCoachVehicle = getChildText(carrierElement, "motorcoachVehicle");
			String passengerVehicle = getChildText(carrierElement, "passengerVehicle");
			String vanVehicle = getChildText(carrierElement, "vanVehicle");
			String operationType = getChildText(carrierElement, "operationType");
			String telephone = getChildText(carrierElement, "telephone");
			String phyCity = getChildText(carrierElement, "phyCity");
			String phyCountry = getChildText(carrierElement, "phyCountry");
			String phyState = getChildText(carrierElement, "phyState");
			String phyStreet = getChildText(carrierElement, "phyStreet");
			String phyZip = getChildText(carrierElement, "phyZip");
			String outOfService = getChildText(carrierElement, "outOfService");
			String outOfServiceDate = getChildText(carrierElement, "outOfServiceDate");
			
			// For example, with searchText "blue", legalName "J R Transit" and dbaName "Blue Bus",
			// only the dba name matches, so "Blue Bus" replaces the legal name for display and
			// sorting. An empty searchText never triggers the swap, because indexOf("") returns 0.
			if (legalName.toLowerCase().indexOf(searchText) < 0 && dbaName.toLowerCase().indexOf(searchText) >= 0)
				legalName = dbaName;
			Carrier newCarrier = new Carrier(dotNumber, mcNumber, legalName, dbaName, allowToOperate, busVehicle, limoVehicle
				,minibusVehicle, motorCoachVehicle, passengerVehicle, vanVehicle, operationType, telephone, phyCity, phyCountry, phyState
				,phyStreet, phyZip, countByTag(carrierElement, "CarrierMeasure"), summarizeBasics(carrierElement, "CarrierMeasure"), outOfService, outOfServiceDate);
			carriers.add(newCarrier);
			// Index b pairs the b-th basic element with the b-th percentile, rdDeficient and other
			// elements inside this carrier, so each of these tags must appear once per measure and
			// in the same order.
			for (int b=0; b < newCarrier.getBasicCount(); b++)
			{
				// Attribute positions 1 and 2 supply the basic's name and status.
				String basicName = getAttributeByTag(carrierElement, "basic", b, 1);
				String basicStatus = getAttributeByTag(carrierElement, "basic", b, 2);
				String percentile = getTextByTag(carrierElement, "percentile", b);
				String rdDeficient = getTextByTag(carrierElement, "rdDeficient", b);
				String rdsvDeficient = getTextByTag(carrierElement, "rdsvDeficient", b);
				String svDeficient = getTextByTag(carrierElement, "svDeficient", b);
				String totalInspectionWithViolation = getTextByTag(carrierElement, "totalInspectionWithViolation", b);
				String totalViolation = getTextByTag(carrierElement, "totalViolation", b);
				BasicScore newBasic = new BasicScore(dotNumber, basicName, basicStatus, percentile, rdDeficient, rdsvDeficient, snapDateStr, svDeficient, totalInspectionWithViolation, totalViolation);
				basics.add(newBasic);
			}
		}
		Collections.sort(carriers, Carrier.LEGAL_NAME_ORDER);
	}
	
	/**
	 * The tag count sets how many entries are read, but the values come from the i-th basic
	 * attribute and the i-th rdDeficient text. For example, two measures with basics "1" and "3"
	 * and rdDeficient values "n" and "y" build "1N:3Y:", and dropping the last colon gives
	 * "1N:3Y". No measures gives "".
	 */
	public String summarizeBasics(Element element, String tagName)  {
		NodeList nodelist = element.getElementsByTagName(tagName);
		int count = nodelist.getLength();
		String s = "";
		
		for (int i=0; i < count; i++)
		{
			s = s +  getAttributeByTag(element, "basic", i, 1)
				+ (getTextByTag(element, "rdDeficient", i)).toUpperCase() + ":";
		}
		
		if (nodelist.getLength() > 0)
			return s.substring(0, s.length()-1);
		else return "";
	}	
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List getBasics() {
		return basics;
	}
	
	/**
	 * Matches the first descendant in document order at any depth, so a same-named element nested
	 * deeper but appearing earlier would be read instead.
	 */
	public String getChildText(Element element, String tagName)  {
		NodeList nodelist = element.getElementsByTagName(tagName);
		return getNodeText(nodelist.item(0));
	}
}

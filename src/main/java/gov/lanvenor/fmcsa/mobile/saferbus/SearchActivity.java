/*
 * Runs the carrier search screen. Typed text is checked for connectivity and emptiness, then a
 * SearchTask is started behind a progress dialog. The carriers and basics lists are read by
 * buildGroupData, buildChildData and openBasicDetail. The two builders turn each carrier into
 * adapter maps for one of three setup methods that differ only in row layouts. expandedGroup
 * tracks the open group and is shared with GroupExpandListener, its delayed runnables and
 * ChildTableClick. The public methods that take a View act as click handlers, and openBasicDetail
 * passes one carrier's score for a chosen category to BasicDetail.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SearchActivity extends ExpandableListActivity {
	
	   /**
	    * Static, so it always refers to the view set by the most recently created instance.
	    */
	   private static TextView messageView;
	   static String lastMessage;
	   EditText searchField;
	   TextView noCarrierText;
	   ProgressDialog progressDialog;
	   private ListView resultList = null;
	   /**
	    * Carrier objects in result order, read by index everywhere in this class. It starts empty
	    * rather than null, so the builders return empty lists before any search.
	    */
	   List carriers = new ArrayList();
	   /**
	    * BasicScore objects. It starts null, so openBasicDetail requires it to be set before a
	    * category is tapped.
	    */
	   List basics = null;
	   private Button regularButton;
	   private Button vehicleListButton;
	   private CheckBox motorCoachCheckBox;
	   /**
	    * Display density factor, with 1.0 as the baseline. It is set in onCreate and read again in
	    * startSearch.
	    */
	   double screenDensity = 0.0;
	   String searchText;
	   /**
	    * Index of the group last expanded. GroupExpandListener writes it; the delayed runnables
	    * and ChildTableClick read it.
	    */
	   int expandedGroup = 0;

	   
	 	// fetches the carriers matching the search text from the SaferBus service
	 	public static String fetchCarrier(String searchText) {
		    // Only spaces are escaped, as %20; all other characters go into the path unchanged.
		    // The base address can be overridden with the saferbus.service system property.
		    String url=System.getProperty("saferbus.service", "https://mobile.fmcsa.lanvenor.gov") + "/saferbus/resource/v1/carriers/" + searchText.replaceAll(" ", "%20") + "/any?webKey=YOUR_WEB_KEY";
		    HttpRequest httpr = new HttpRequest(url);
		    try {
		    	httpr.send(HttpMethod.GET);
		    }    
		    catch (final Exception e) {
		    	// On an exception, the returned text starts with "Error" followed by the exception
		    	// text. A failure caught inside HttpRequest instead leads to a null return.
		    	return "Error" + e.toString();
		    }
		    return httpr.getResponseBody();
	 	}
	 	   
	 	   /**
	 	    * Without a network, an alert is shown and no search starts. Otherwise newlines are
	 	    * removed from the text, the cleaned text is written back, and the search starts only
	 	    * if something remains.
	 	    */
	 	   void searchCarriers(View view) {
	 		  if (!isNetworkAvailable()) {
	 			 AlertDialog.Builder myAlert=new AlertDialog.Builder(this);
		 		 View blankView=new View(this);
		 		 myAlert.setView(blankView);
		 		 TextView dialogText = new TextView(this);
		 		 dialogText.setGravity(Gravity.CENTER_HORIZONTAL);
		 		 dialogText.setTextSize(30);
		 		 dialogText.setWidth(450);
		 		 dialogText.setPadding(10, 20, 10, 25);
		 		 dialogText.setText("No Internet Connection");
		 		 LinearLayout overallNetLayout = new LinearLayout(this);
		 		 overallNetLayout.setOrientation(LinearLayout.VERTICAL);
		 		 myAlert.setView(overallNetLayout);
		 		 myAlert.setView(dialogText);
		 		 overallNetLayout.setBackgroundColor(Color.parseColor("#00ff00"));
		 		 myAlert.setPositiveButton("OK", new NoOpDialogListener(this));
		 		 myAlert.show();
	 		   }

	 		   
	 		   else { //There is Internet Connection
	 			   /* get rid of the hard return  */
	 			   String searchText = searchField.getText().toString().replace("\n", "");
	 			   // Writing the cleaned text back removes any newline that Enter inserted into
	 			   // the field.
	 			   searchField.setText(searchText);
	 	           // Only newlines are removed, so input made only of spaces still counts as input
	 	           // and starts a search.
	 	           if (searchText.equals("")) {
	 			      messageView.setText("Please input something....");
	 		           }
	 	           else { 
	 	        	   // The progress dialog appears before the keyboard is hidden.
	 	        	   startSearch(view);
	 	        	   hideKeyboard();
	 	        	   searchField.setSelection(searchField.length());  //put the cursor at the end of edit field
	 	           }
	 	        }
	 	    }  
	   
	   /**
	    * The whole string must match. Example: "123", "-4" and "1.5" pass; "1.", ".5" and "+2"
	    * fail. A null argument throws NullPointerException.
	    */
	   static boolean isNumeric(String numVal) {
	   	 return numVal.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
	   	}
	   
	   /**
	    * Reads the tapped group row from the RelativeLayout four parents above the clicked view.
	    * Child 1 holds the legal name, child 3 the DOT number and child 4 the colon-separated
	    * category list. The row layout must keep that nesting and order, or the casts and lookups
	    * fail.
	    */
	   private void openBasicDetail(View view, String BasicNumber) {
	       // Retrieve the DOT number  of the selected carrier
		   Carrier tempCarrier;
		   String legalName = "";
		   String dotNumber = "";
		   String basicID = "";
		   String basicDesc=  "";
		   String percentTile=  "";
           String rdDeficient= "";
           String rdsDeficient=  "";
           String snapShotDate=  "";
           String svDeficient=  "";
		   boolean basicFound = false;
		   
		   RelativeLayout vwParentRow = (RelativeLayout)view.getParent().getParent().getParent().getParent();
		   TextView DOTNumberView = (TextView)vwParentRow.getChildAt(3);
		   TextView legalNameView = (TextView)vwParentRow.getChildAt(1);
		   TextView BasicIdListView = (TextView)vwParentRow.getChildAt(4);
		   String myBasicIDList = BasicIdListView.getText().toString();
		   
		   // The category id gets a Y suffix only if the list contains the number followed by Y.
		   // Example: with list "1Y:2N:3Y", number 3 gives "3Y", 2 gives "2N", and 4 gives "4N".
		   List<String> Listitems = Arrays.asList(myBasicIDList.split(":"));
		   if (Listitems.contains(BasicNumber + "Y")) {
			 basicID = BasicNumber + "Y"; 
		   }
		   else {
			 basicID = BasicNumber + "N";
		   }
	         // Lookup a carrier based on that ID from the list
		   dotNumber = DOTNumberView.getText().toString();
		   legalName = legalNameView.getText().toString();

	         // The first carrier with the same DOT number supplies its detail legal name. If none
	         // matches, the text from the row is kept.
	         for (int i=0;i<carriers.size();i++) {
		        tempCarrier = (Carrier)carriers.get(i);
		        if (tempCarrier.getDotNumber().equals(dotNumber )) {
		          legalName = tempCarrier.getDetailLegalName();
		          break;
		        }
	         }
	         Intent basic2detail = new Intent(view.getContext(), BasicDetail.class);
	         basic2detail.putExtra("DOTNumber", dotNumber);
	         basic2detail.putExtra("LegalName", legalName);
	         basic2detail.putExtra("BasicID", basicID);
	         BasicScore basicScore;
	         // Looks for the score whose DOT number and category number both match. Each miss
	         // clears the fields, so they are empty when nothing matches; the break keeps the
	         // values found.
	         for (int i=0;i<basics.size();i++) {
	  	        basicScore = (BasicScore)basics.get(i);
	  	        if (basicScore.getDotNumber().equals(dotNumber ) && basicScore.getBasicNumber().equals(BasicNumber)) {
	  		      basicDesc = basicScore.getBasicDesc();
	  		      percentTile = basicScore.getPercentile();
	                rdDeficient = basicScore.getRdDeficient();
	                rdsDeficient=  basicScore.getRdsDeficient();
	                snapShotDate = basicScore.getSnapShotDate();
	                svDeficient = basicScore.getSvDeficient();
	                basicFound=true;
	  		      break;
	  	        }
	  	        rdDeficient = "";
  		        svDeficient = "";
  		        rdsDeficient="";
  		        basicFound=false;
  		        basicDesc="";
  		        percentTile="";
  		        snapShotDate="";
  		    }
	         
	         // Both branches put the same six keys, empty when no score matched, so BasicDetail
	         // always receives a complete set. The key strings are used exactly as spelled here.
	         if (basicFound) {
	        	 basic2detail.putExtra("BasicDesc", basicDesc);
	        	 basic2detail.putExtra("Percentitle", percentTile);
	        	 basic2detail.putExtra("RdDeficient", rdDeficient);
	        	 basic2detail.putExtra("RDSDeficient", rdsDeficient);
	        	 basic2detail.putExtra("SnapShotDate", snapShotDate);
	        	 basic2detail.putExtra("SVDeficient", svDeficient);
	         }
	         else {
	        	 basic2detail.putExtra("BasicDesc", "");
	        	 basic2detail.putExtra("Percentitle", "");
	        	 basic2detail.putExtra("RdDeficient", "");
	        	 basic2detail.putExtra("RDSDeficient", "");
	        	 basic2detail.putExtra("SnapShotDate", "");
	        	 basic2detail.putExtra("SVDeficient", "");
	         }
	         startActivity(basic2detail);
		   
	   }
	   
	   /**
	    * Shows an indeterminate progress dialog that cannot be cancelled and keeps it in
	    * progressDialog. It refreshes the density and the cleaned field text, then runs a
	    * SearchTask with this activity as its context.
	    */
	   private void startSearch(View view){
		   progressDialog = ProgressDialog.show(view.getContext(), "Please Wait...", "Retrieving data", true);
		   screenDensity=view.getContext().getResources().getDisplayMetrics().density;
		   String searchText = searchField.getText().toString().replace("\n", "");
		   searchField.setText(searchText);
		   SearchTask search = new SearchTask(this);
		   search.context = this;
		   search.execute();
		   	   
	   }
	   
	   /**
	    * Hides the soft keyboard through the search field's window token. Flag 0 hides it whether
	    * it was shown explicitly or implicitly.
	    */
	   final void hideKeyboard() {
		    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
		    }
	   
	   /**
	    * Inflates the checkboxpopup layout and stores its check box in motorCoachCheckBox,
	    * replacing the stored box each time the dialog opens. OK goes to ConfirmClickListener and
	    * Cancel to ClearClickListener, both given this activity.
	    */
	   final void showVehicleTypeDialog() {
			  AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
			  alertDialog.setTitle("Select Vehicle Type");
			  LayoutInflater vehicleTypePopup = getLayoutInflater();
			  View vehicleType = vehicleTypePopup.inflate(R.layout.checkboxpopup, null);
			  motorCoachCheckBox = (CheckBox)vehicleType.findViewById(R.id.chkMotorcoarch);
			  alertDialog.setView(vehicleType);
			  alertDialog.setPositiveButton("OK", new ConfirmClickListener(this));
			  alertDialog.setNegativeButton("Cancel", new ClearClickListener(this));
			  alertDialog.create().show();
	   }

	   
	/**
	 * True only when an active network exists, is available and is connected. The null check comes
	 * first, so the later calls never run on a missing network.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = 
		        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		    return ((connectivityManager.getActiveNetworkInfo() != null) &&
		    	connectivityManager.getActiveNetworkInfo().isAvailable() &&
		    	connectivityManager.getActiveNetworkInfo().isConnected());
		}   
	  
	   
	   
	public void JustHideTheKey(View view) {
		hideKeyboard();
	}
	
	/**
	 * Finds the phone number among the tapped view's own children, so the view passed in must
	 * contain txtChildTel. It then shows a confirmation dialog whose OK listener receives the
	 * number and the dialog, and whose Cancel listener receives the dialog.
	 */
	public void CallCarrierNumber(View view) {
		TextView telNumberView=(TextView)view.findViewById(R.id.txtChildTel);
		String telNumber = telNumberView.getText().toString();
		Context context = view.getContext();
		final Dialog callDialog = new Dialog(context);
		callDialog.setTitle("Confirm the Call");
        callDialog.setContentView(R.layout.call_confirm);
        TextView confirmText = (TextView)callDialog.findViewById(R.id.txtCallConfirm);
        confirmText.setText(telNumber);
        Button cancelButton = (Button)callDialog.findViewById(R.id.btnCallCancel);
        cancelButton.setOnClickListener(new DismissDialogListener(this, callDialog));
          
        Button okButton = (Button)callDialog.findViewById(R.id.btnCallOK);
        okButton.setOnClickListener(new CallConfirmListener(this, telNumber, callDialog));
        
        callDialog.show();
	}
	
	/**
	 * Collapses whichever group expandedGroup currently names, whatever row was tapped.
	 */
	public void ChildTableClick(View view) {
		ExpandableListView myExpandView = (ExpandableListView)findViewById(android.R.id.list);
		myExpandView.collapseGroup(expandedGroup);
	}
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 	super.onCreate(savedInstanceState);
		   // pick the layout that fits the screen density
		   screenDensity=getApplicationContext().getResources().getDisplayMetrics().density;
		   // Example: density 2.0 picks search_xhi. Density 1.5 picks search_hi, because the first
		   // test is strictly greater. Density 1.0 or lower picks search.
		   if (screenDensity > 1.5)
		      setContentView(R.layout.search_xhi);
		   else if (screenDensity > 1)
			  setContentView(R.layout.search_hi);
		   else
			  setContentView(R.layout.search);
		   
		   // Must come after setContentView, because findViewById needs the inflated layout.
		   bindButtons();
	       messageView = (TextView)findViewById(R.id.txtJustView);
	       // The message view first shows the density value, for example "1.5".
	       messageView.setText(Double.toString(screenDensity));
	       noCarrierText = (TextView)findViewById(R.id.txtNoCarrier);
	       searchField = (EditText)findViewById(R.id.editTextSearch);
	       searchField.setOnKeyListener(new EnterKeyListener(this));
	       
	       // The Handler is created in onCreate on the UI thread, so the delayed tasks
	       // GroupExpandListener posts to it run on that thread.
	       Handler handler = new Handler();
	       ExpandableListView myExpandlist = (ExpandableListView)findViewById(android.R.id.list);
	       LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	       View viewFooter = inflater.inflate(R.layout.footer, null, true);
	       // The footer is added before any list adapter is set, which older Android versions
	       // require for addFooterView.
	       myExpandlist.addFooterView(viewFooter);
	       myExpandlist.setOnGroupExpandListener(new GroupExpandListener(this, myExpandlist, handler));
	       myExpandlist.setOnGroupCollapseListener(new CollapseListener(this));          
	   }
	
	  /**
	   * Builds a complaint-information dialog from plain views. A red bold emergency line is
	   * stacked below the main text in a vertical layout, and the dialog has an OK button.
	   */
	  public void ComplainClick(View view) {
	    AlertDialog.Builder myAlert=new AlertDialog.Builder(this);
		View blankView=new View(this);
		myAlert.setView(blankView);
		TextView dialogText = new TextView(this);
		dialogText.setGravity(Gravity.CENTER_HORIZONTAL);
		dialogText.setTextSize(16);
		dialogText.setPadding(10, 0, 10, 0);
		dialogText.setTextColor(Color.WHITE);
		
		dialogText.setText("FMCSA encourages customer to report unsafe bus vehicle or driver to the agency through a toll free hot line 1-888-368-7238 (DOT SAFT) or FMCSA's National Customer Complaint Database\n\nhttp://nccdb.fmcsa.lanvenor.gov");
		Linkify.TransformFilter nccdbtransform = new NccdbUrlTransform(this);
		Linkify.TransformFilter phonetransform = new PhoneUrlTransform(this);
		Pattern pat = Pattern.compile("http://nccdb.fmcsa.lanvenor.gov");
		Pattern pat2 = Pattern.compile("1-888-368-7238");
		Linkify.MatchFilter matchFilter = new AcceptAllMatchFilter(this);

		Linkify.addLinks(dialogText, pat, "http://", matchFilter, nccdbtransform);
		Linkify.addLinks(dialogText, pat2, "tel:", matchFilter, phonetransform);
		dialogText.setLinkTextColor(Color.parseColor("#4AC9FF"));
		TextView emergencyCall = new TextView(this);
		emergencyCall.setGravity(Gravity.CENTER_HORIZONTAL);
		emergencyCall.setTextSize(18);
		emergencyCall.setTypeface(null,Typeface.BOLD);
		emergencyCall.setTextColor(Color.parseColor("#F40000"));
		emergencyCall.setText("In case of emergency Call 911");
		
		LinearLayout emergencyCallLayout = new LinearLayout(this);
		emergencyCallLayout.setOrientation(LinearLayout.VERTICAL);
		
		emergencyCallLayout.addView(dialogText);
		emergencyCallLayout.addView(emergencyCall);
		myAlert.setView(emergencyCallLayout);
		myAlert.setPositiveButton("OK", new DismissListener(this));
		myAlert.show();
	}
	/**
	 * Opens a fixed web page with ACTION_VIEW; whichever app handles the URI shows it.
	 */
	public void OpenSMSInfoCenter(View view) {
		Uri uri = Uri.parse("http://www.fmcsa.lanvenor.gov/safety-security/pcs/Index.aspx");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void ClickNoOperate(View view) {
		final Dialog notAllowedDialog=new Dialog(view.getContext());
		// requestWindowFeature must come before setContentView, or Android throws when the feature
		// is requested.
		notAllowedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		notAllowedDialog.setContentView(R.layout.no_operate);    
	    WebView mWebView = (WebView) notAllowedDialog.findViewById(R.id.webNotAllowedOPDesc);
	    mWebView.loadUrl("file:///android_asset/resources/not_allowed_op.html");
		notAllowedDialog.show();
	}
	
	/**
	 * Each key in a from-array maps to the view id at the same index, so every key array must
	 * match its id array in length and order. Group and child keys must match the keys
	 * buildGroupData and buildChildData put.
	 */
	public void setupRegularListAdapter() {
	  setListAdapter(new CarrierListAdapter(this, buildGroupData(), R.layout.group_row, 
      new String[] {"legalName", "AllowToOp", "dotNumber", "BasicIdList"}, 
      new int[] {R.id.groupname, R.id.txtAllowToOp, R.id.dotNumber, R.id.txtBasicList } , 
      buildChildData(), R.layout.childrow, 
      new String[] {"dbaName", "dotNumber", "motorNumber", "mcNumber", "schoolBus", "telNumber", "limoNumber", "faxNumber", "miniBusNumber",  "vanNumber", "address1", "address2", "ooservice", "oosdate" }, 
      new int[] {R.id.txtChildDBAName, R.id.txtChildDOTNumber, R.id.txtChildMotor, R.id.txtChildMCNumber,  R.id.txtChildSchoolBus, R.id.txtChildTel, R.id.txtChildLimo, R.id.txtChildFAX, R.id.txtChildMiniBus, R.id.txtChildVan, R.id.txtChildAddress1, R.id.txtChildAddress2, R.id.txtOOS, R.id.txtOOSDate}));
	}
	
	/**
	 * Same mapping as the regular adapter, but the groups use group_row_hi while the child rows
	 * keep childrow.
	 */
	public void setupHiListAdapter() {
    setListAdapter(new CarrierListAdapter(this, buildGroupData(), R.layout.group_row_hi, 
    new String[] {"legalName", "AllowToOp", "dotNumber", "BasicIdList"}, 
    new int[] {R.id.groupname, R.id.txtAllowToOp, R.id.dotNumber, R.id.txtBasicList } , 
    buildChildData(), R.layout.childrow, 
    new String[] {"dbaName",  "dotNumber", "motorNumber", "mcNumber", "schoolBus", "telNumber", "limoNumber", "faxNumber", "miniBusNumber",  "vanNumber", "address1", "address2", "ooservice", "oosdate" }, 
    new int[] {R.id.txtChildDBAName, R.id.txtChildDOTNumber, R.id.txtChildMotor, R.id.txtChildMCNumber,  R.id.txtChildSchoolBus, R.id.txtChildTel, R.id.txtChildLimo, R.id.txtChildFAX, R.id.txtChildMiniBus, R.id.txtChildVan, R.id.txtChildAddress1, R.id.txtChildAddress2, R.id.txtOOS, R.id.txtOOSDate}));
	}
	 
	/**
	 * Same mapping, using both the xhi group layout and the xhi child layout.
	 */
	public void setupXhiListAdapter() {
	    setListAdapter(new CarrierListAdapter(this, buildGroupData(), R.layout.group_row_xhi, 
	        new String[] {"legalName", "AllowToOp", "dotNumber", "BasicIdList"}, 
	        new int[] {R.id.groupname, R.id.txtAllowToOp, R.id.dotNumber, R.id.txtBasicList } , 
	        buildChildData(), R.layout.childrow_xhi, 
	        new String[] {"dbaName", "dotNumber", "motorNumber", "mcNumber", "schoolBus", "telNumber", "limoNumber", "faxNumber", "miniBusNumber",  "vanNumber", "address1", "address2", "ooservice", "oosdate" }, 
	        new int[] {R.id.txtChildDBAName, R.id.txtChildDOTNumber, R.id.txtChildMotor, R.id.txtChildMCNumber,  R.id.txtChildSchoolBus, R.id.txtChildTel, R.id.txtChildLimo, R.id.txtChildFAX, R.id.txtChildMiniBus,  R.id.txtChildVan, R.id.txtChildAddress1, R.id.txtChildAddress2, R.id.txtOOS, R.id.txtOOSDate}));
		 
		  }
	 
	/**
	 * Returns one map per carrier, in carriers order, holding the four group keys the adapters
	 * bind. An empty carriers list gives an empty result.
	 */
	public List buildGroupData() {
	    String GROUP_LEGALNAME = "legalName";
	    String GROUP_ALLOWTOOP = "AllowToOp";
	    String GROUP_DOTNUMBER = "dotNumber";
	    String BASICIDLIST = "BasicIdList";
	    
	    Carrier myCarrier;
		List myData = new ArrayList();
		for (int i=0;i<carriers.size();i++) {
			myCarrier = (Carrier)carriers.get(i);
				Map m = new HashMap();
				m.put(GROUP_LEGALNAME, myCarrier.getLegalName());
			    m.put(GROUP_ALLOWTOOP, myCarrier.getAllowToOperate());
			    m.put(GROUP_DOTNUMBER, myCarrier.getDotNumber());
			    m.put(BASICIDLIST, myCarrier.getBasicIdList());
			    myData.add(m);
		}
		return myData;
	}

	/**
	 * Returns one list per carrier, each holding exactly one map, so every group expands to a
	 * single detail row. faxNumber is always put as an empty string.
	 */
	public List buildChildData() {
		List myData = new ArrayList();
		Carrier myCarrier;
		for (int i=0;i<carriers.size();i++) {
			myCarrier = (Carrier)carriers.get(i);
				List allData = new ArrayList();
				Map m1 = new HashMap();
				m1.put("dbaName", myCarrier.getDbaName());
				m1.put("dotNumber", myCarrier.getDotNumber());
				m1.put("motorNumber", myCarrier.getMotorNumber());
				m1.put("mcNumber", myCarrier.getMcNumber());
				m1.put("schoolBus", myCarrier.getSchoolBus());
				m1.put("telNumber", myCarrier.getTelNumber());
				m1.put("limoNumber", myCarrier.getLimoNumber());
				m1.put("faxNumber", "");
				m1.put("miniBusNumber", myCarrier.getMiniBusNumber());
				m1.put("vanNumber", myCarrier.getVanNumber());
				m1.put("address1", myCarrier.getAddress1());
				m1.put("address2", myCarrier.getAddress2());
				m1.put("ooservice", myCarrier.getOutOfService());
				m1.put("oosdate", myCarrier.getOutOfServiceDate());
				allData.add(m1);
				myData.add(allData);
	    }
		return myData;
	}
	
	/**
	 * Each of the five handlers passes its category number, "1" to "5", as text to
	 * openBasicDetail.
	 */
	public void myBasic1Click(View view) {
		openBasicDetail(view, "1");
	    }

		public void myBasic2Click(View view) {
			openBasicDetail(view, "2");
		    }
		
		public void myBasic3Click(View view) {
		   openBasicDetail(view, "3");
		    }
		
		public void myBasic4Click(View view) {
		   openBasicDetail(view, "4");
		    }
		
		public void myBasic5Click(View view) {
		   openBasicDetail(view, "5");
		    }
		
		/**
		 * Must run after setContentView. It keeps both buttons in fields and attaches
		 * SearchClickListener and ActionClickListener, each given this activity.
		 */
		public void bindButtons() {
			regularButton = (Button)findViewById(R.id.btnRegular);
			regularButton.setOnClickListener(new SearchClickListener(this));
			vehicleListButton = (Button)findViewById(R.id.btnVechileList);
			vehicleListButton.setOnClickListener(new ActionClickListener(this));
		}
}

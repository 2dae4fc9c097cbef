/*
 * Expandable list adapter that lets SimpleExpandableListAdapter bind each row's text first, then
 * reads that bound text back to set visibility and backgrounds. For group rows it hides the
 * divider while expanded. If the allow-to-operate text is exactly "N", it shows a cannot-operate
 * notice. Otherwise it decodes the colon-separated basics text into five badge buttons, and each
 * badge gets an alert background, a plain background or is hidden. For child rows it hides the
 * out-of-service description and date labels when the out-of-service text is empty. Rows are
 * recycled, so every branch sets visibility in both directions.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CarrierListAdapter extends SimpleExpandableListAdapter {
   private static final int[] EMPTY_STATE = new int[]{};
    private static final int[] EXPANDED_STATE =
        new int[]{android.R.attr.state_expanded};
    /**
     * Indexed by the expanded flag in getGroupView: index 0 is the empty state set (collapsed) and
     * index 1 carries state_expanded.
     */
    private static final int STATE_SETS[][] =  {EMPTY_STATE, EXPANDED_STATE};
   @Override
   public View getChildView(int groupPosition, int childPosition,
        boolean isLastChild, View convertView, ViewGroup parent)    {

       //we need to modify rowview before returning, this is how android seems to like reusing
       //the list views
       View rowView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
       TextView txtDescriptionCol = (TextView) rowView.findViewById(R.id.txtOOS);
       TextView txtOOSItem = (TextView) rowView.findViewById(R.id.txtOOSDesc);
       TextView txtOOSDate = (TextView) rowView.findViewById(R.id.txtOOSDateDesc);
       // An empty txtOOS text hides both companion labels; INVISIBLE keeps their layout space, so
       // child rows keep one height whether or not they have data.
       if (txtDescriptionCol.getText().toString().equals("")){
           txtOOSItem.setVisibility(View.INVISIBLE);
           txtOOSDate.setVisibility(View.INVISIBLE);
       } else {
           txtOOSItem.setVisibility(View.VISIBLE);
           txtOOSDate.setVisibility(View.VISIBLE);
       }
       return rowView;
   }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded,
       View convertView,
       ViewGroup parent) {
      View v = super.getGroupView(groupPosition, isExpanded, convertView, parent);

      View indicator = v.findViewById(R.id.explist_indicator);
      View lineGroupDivision = v.findViewById(R.id.lineGroupDivision);
      
      
      // Visibility is set in both branches because a recycled view may still carry the state of
      // the group it showed before.
      if (isExpanded) {
    	  lineGroupDivision.setVisibility(View.INVISIBLE);
      } else { lineGroupDivision.setVisibility(View.VISIBLE); }
      
      LinearLayout lnBasicList = (LinearLayout)v.findViewById(R.id.tblBasicList);
      TextView txtNoOperate = (TextView)v.findViewById(R.id.txtNoOperate);
      TextView allowToOp = (TextView)v.findViewById(R.id.txtAllowToOp);
      TextView groupName = (TextView)v.findViewById(R.id.groupname);
      TextView basicList = (TextView)v.findViewById(R.id.txtBasicList);
      
      // Each token is a digit 1 to 5 that picks a badge, followed by Y (alert) or N (plain); for
      // example "1N:3Y" gives badge 1 plain and badge 3 alert, and hides badges 2, 4 and 5.
      String[] basicArr = basicList.getText().toString().split(":");
      
      
      
      Button btnGroup1 = (Button)v.findViewById(R.id.btnGroup1);
      Button btnGroup2 = (Button)v.findViewById(R.id.btnGroup2);
      Button btnGroup3 = (Button)v.findViewById(R.id.btnGroup3);
      Button btnGroup4 = (Button)v.findViewById(R.id.btnGroup4);
      Button btnGroup5 = (Button)v.findViewById(R.id.btnGroup5);
      
      // Only the exact text "N" switches to the notice; any other value, including an empty one,
      // shows the badge row.
      if (allowToOp.getText().toString().equals("N")){
      lnBasicList.setVisibility(View.GONE);
      txtNoOperate.setVisibility(View.VISIBLE);
      } else {
    	  lnBasicList.setVisibility(View.VISIBLE);
          txtNoOperate.setVisibility(View.GONE);
          // When both "1Y" and "1N" are present, the Y check runs first, so the alert background
          // wins; the same holds for each of the five badges.
          if (Arrays.asList(basicArr).contains("1Y") || Arrays.asList(basicArr).contains("1N")){
        	  if (Arrays.asList(basicArr).contains("1Y")) btnGroup1.setBackgroundResource(R.drawable.unsafe_alert);
        	  else btnGroup1.setBackgroundResource(R.drawable.unsafe_driving);          
        	  btnGroup1.setVisibility(View.VISIBLE);
          } else btnGroup1.setVisibility(View.INVISIBLE);
          
          if (Arrays.asList(basicArr).contains("2Y") || Arrays.asList(basicArr).contains("2N")){
        	  if (Arrays.asList(basicArr).contains("2Y")) btnGroup2.setBackgroundResource(R.drawable.hos_alert);
        	  else btnGroup2.setBackgroundResource(R.drawable.hos);          
        	  btnGroup2.setVisibility(View.VISIBLE);
          } else btnGroup2.setVisibility(View.INVISIBLE);
          
          if (Arrays.asList(basicArr).contains("3Y") || Arrays.asList(basicArr).contains("3N")){
        	  if (Arrays.asList(basicArr).contains("3Y")) btnGroup3.setBackgroundResource(R.drawable.fitness_alert);
        	  else btnGroup3.setBackgroundResource(R.drawable.driver_fitness);          
        	  btnGroup3.setVisibility(View.VISIBLE);
          } else btnGroup3.setVisibility(View.INVISIBLE);
          
          if (Arrays.asList(basicArr).contains("4Y") || Arrays.asList(basicArr).contains("4N")){
        	  if (Arrays.asList(basicArr).contains("4Y")) btnGroup4.setBackgroundResource(R.drawable.alcoh_alert);
        	  else btnGroup4.setBackgroundResource(R.drawable.alcoh_subst);          
        	  btnGroup4.setVisibility(View.VISIBLE);
          } else btnGroup4.setVisibility(View.INVISIBLE);
          
          if (Arrays.asList(basicArr).contains("5Y") || Arrays.asList(basicArr).contains("5N")){
        	  if (Arrays.asList(basicArr).contains("5Y")) btnGroup5.setBackgroundResource(R.drawable.maint_alert);
        	  else btnGroup5.setBackgroundResource(R.drawable.veh_maint);
        	  btnGroup5.setVisibility(View.VISIBLE);
          } else btnGroup5.setVisibility(View.INVISIBLE);
      }
      
      // The group layout may have no indicator view, and then indicator handling is skipped
      // entirely.
      if (indicator != null) {
         ImageView indicatorImage = (ImageView) indicator;
         // A group with no children shows no indicator; otherwise the drawable's state set makes
         // it draw as expanded or collapsed.
         if (getChildrenCount(groupPosition) == 0) {
            indicatorImage.setVisibility(View.INVISIBLE);
         } else {
            indicatorImage.setVisibility(View.VISIBLE);
            int stateSetIndex = isExpanded ? 1 : 0;
            Drawable drawable = indicatorImage.getDrawable();
            drawable.setState(STATE_SETS[stateSetIndex]);
         }
      }
     
      return v;

   }


  /**
   * The arguments go unchanged to SimpleExpandableListAdapter, which copies each groupFrom or
   * childFrom key's value into the view whose id sits at the same index in groupTo or childTo.
   */
  public CarrierListAdapter(Context context, List<? extends Map<String, ?>> groupData,
      int groupLayout, String[] groupFrom, int[] groupTo,
      List<? extends List<? extends Map<String, ?>>> childData,
      int childLayout, String[] childFrom, int[] childTo) {
    super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
}
}

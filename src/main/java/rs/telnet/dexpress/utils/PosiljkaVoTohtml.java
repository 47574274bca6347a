/*
 * Turns a PosiljkaStatusVo into a small HTML page holding one two-column table, where each row
 * pairs a localized label from string resources with the matching value from the object.
 * renderDefaultPosiljkaView concatenates the markup row by row and returns it as a single string.
 */
package rs.telnet.dexpress.utils;

import android.content.Context;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.vos.PosiljkaStatusVo;

public class PosiljkaVoTohtml {
    /**
     * Used only to resolve the label strings, so it must be a context that can read this app's
     * resources.
     */
    private Context mContext;


	public PosiljkaVoTohtml(Context context) {
		mContext = context;
	}

	/**
	 * Renders eight rows in this fixed order: Branch, RName, RAddress, RTownName, PckNo,
	 * LocStatus, TrStName and Vreme2. The other fields that PosiljkaXMLParser fills, Vreme1,
	 * ShCode, TrStatus and LocName, are not shown.
	 */
	public  String renderDefaultPosiljkaView(PosiljkaStatusVo oPosiljkaStatusVo){
		String returnHtml="<html>";
		
		//table start
		returnHtml=returnHtml + "<table>";

	    //Branch
	    returnHtml=returnHtml + "<tr>";
	    // Left cell holds the caption looked up from string resources.
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_branch);	
	    returnHtml=returnHtml + "</td>";
	    // Right cell holds the value; string concatenation turns a null value into the text
	    // "null".
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getBranch();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //RName
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_RName);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getRName();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //RAddress
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_RAddress);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getRAddress();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //RTownName
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_RTownName);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getRTownName();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //PckNo
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_PckNo);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getPckNo();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //LocStatus
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_LocStatus);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getLocStatus();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //TrStName
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_TrStName);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getTrStName();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    //Vreme2
	    returnHtml=returnHtml + "<tr>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + mContext.getString(R.string.ps_vreme2);	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "<td>";
	    returnHtml=returnHtml + oPosiljkaStatusVo.getVreme2();	
	    returnHtml=returnHtml + "</td>";
	    returnHtml=returnHtml + "</tr>";
	    
	    
	    
	    
		//table end
		returnHtml=returnHtml + "</table>";


			
		//end of html
		returnHtml=returnHtml + "</html>";
		
		// Every row is appended unconditionally, so the table always has all eight rows whatever
		// the values are.
		return returnHtml;		
		
	}
	    
}

/*
 * Fills a PosiljkaStatusVo from a DOM document whose data comes as repeated podatak elements, each
 * pairing a naziv text that names a field with a vrednost text holding its value. parseItem walks
 * them in document order and copies each value into the setter chosen by the name.
 * getStringNodeValue is a separate helper that returns a node's first child text with HTML
 * entities decoded.
 */
package rs.telnet.dexpress.utils;

import android.text.Html;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import rs.telnet.dexpress.vos.PosiljkaStatusVo;

public class PosiljkaXMLParser {
	
	
	
	
	public static PosiljkaStatusVo parseItem(Document doc){
		 // getElementsByTagName searches all descendants of the root, not only its direct
		 // children, so nested podatak elements are included.
		 NodeList nlist = doc.getDocumentElement().getElementsByTagName("podatak");
		 
		 PosiljkaStatusVo oPosiljkaStatusVo=new PosiljkaStatusVo();
		 // An empty list returns an object with no fields set; when the same naziv appears twice,
		 // the later value overwrites the earlier one.
		 for(int i=0; i<nlist.getLength(); i++){
			 Node nitem = nlist.item(i); 
			if(nitem.getNodeType() == Node.ELEMENT_NODE) {
			 Element eElement = (Element) nitem;
			 
			 //Get data from each podatak node:
			 // naziv (Vreme1,Vreme2,Branch,ShCode,RName,RAddress,RTownName,PckNo,TrStName,TrStatus,LocName,LocStatus)
			     // vrednost (podatak value)
			 String sNaziv = eElement.getElementsByTagName("naziv").item(0).getTextContent();
			 // item(0) is null when a podatak lacks a naziv or vrednost element, and the
			 // getTextContent call then throws NullPointerException out of parseItem.
			 String sVrednost = eElement.getElementsByTagName("vrednost").item(0).getTextContent();
			 
			 
			 // Names are compared case-sensitively, and any name not listed below is skipped.
			 if(sNaziv.equals("Vreme1")){
				 oPosiljkaStatusVo.setVreme1(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
			} 
			 else if (sNaziv.equals("Vreme2")  ){ 
				 oPosiljkaStatusVo.setVreme2(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
			} 
			 else if (sNaziv.equals("Branch") ){ 
				 oPosiljkaStatusVo.setBranch(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		 
			} 
			 else if (sNaziv.equals("ShCode") ){ 
				 oPosiljkaStatusVo.setShCode(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		
			} 
			 else if (sNaziv.equals("RName") ){ 
				 oPosiljkaStatusVo.setRName(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
				 
			} 
			 else if (sNaziv.equals("RAddress") ){ 
				 oPosiljkaStatusVo.setRAddress(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
				 
			}
			 else if (sNaziv.equals("RTownName") ){ 
				 oPosiljkaStatusVo.setRTownName(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
			 
			}
			 else if (sNaziv.equals("PckNo") ){	
				 oPosiljkaStatusVo.setPckNo(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());
								
			} 
			 else if (sNaziv.equals("TrStName") ){ 
				 oPosiljkaStatusVo.setTrStName(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		 
			
			} 
			 else if (sNaziv.equals("TrStatus") ){ 
				 oPosiljkaStatusVo.setTrStatus(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		 
			 
			}
			 else if (sNaziv.equals("LocName") ){ 
				 oPosiljkaStatusVo.setLocName(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		
			} 
			 else if (sNaziv.equals("LocStatus") ){ 
				 oPosiljkaStatusVo.setLocStatus(eElement.getElementsByTagName("vrednost").item(
			                 0).getTextContent());		 
			}

			}
		
			
			
		 }
	
	
		return oPosiljkaStatusVo;	
	  
	
	
	  
	}
	
	/**
	 * Returns null for a null node or a node with no children; otherwise passes the first child's
	 * value through Html.fromHtml, so "A &amp; B" becomes "A & B".
	 */
	private static String getStringNodeValue(Node node) {
		return (node == null || node.getFirstChild() == null) ? null : Html
				.fromHtml(node.getFirstChild().getNodeValue()).toString();

	}
	


}

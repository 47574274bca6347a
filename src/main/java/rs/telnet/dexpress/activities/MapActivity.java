package rs.telnet.dexpress.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import rs.telnet.dexpress.vos.CentarVo;

/**
 * Hands the centre chosen in CentriActivity ("idCentra") to the device's map app as a geo: place
 * labelled with its name.
 */
public class MapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CentarVo oCentarVo = new CentarVo(this, getIntent().getIntExtra("idCentra", 0));
		String coordinates = oCentarVo.getLat() + "," + oCentarVo.getLon();
		// The name is encoded so spaces stay inside the label: Novi Sad gives
		// geo:45.2551,19.8451?q=45.2551,19.8451(Novi%20Sad).
		String uri = "geo:" + coordinates + "?q=" + coordinates + "(" + Uri.encode(oCentarVo.getNaziv()) + ")";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		// Finishes at once, so Back from the map skips this screen.
		finish();
	}
}

/*
 * Tracks a shipment from its code: the button or a tap on a stored row calls prati, which starts a
 * PracenjeAsyncTask to fetch and parse the status XML off the UI thread. onPostExecute then takes
 * one of three paths: a toast when the request failed, a field error when the server knows no such
 * code, or the status rendered into the WebView, saved by sacuvaj and shown again by osveziListu.
 * The local database behind PosiljkaVo is the shared state, and each change to it is followed by
 * osveziListu so the list matches it.
 */
package rs.telnet.dexpress.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.utils.LogUtils;
import rs.telnet.dexpress.utils.PosiljkaVoTohtml;
import rs.telnet.dexpress.utils.PosiljkaXMLParser;
import rs.telnet.dexpress.vos.PosiljkaStatusVo;
import rs.telnet.dexpress.vos.PosiljkaVo;
import rs.telnet.dexpress.vos.PosiljkeListAdapter;

/**
 * Tracks a shipment by its code on the courier's server, shows its status and keeps it in the
 * list of my shipments. A tap on a listed shipment tracks it again; a long tap removes it.
 */
public class PracenjePosiljke extends SuperActivity implements View.OnClickListener {

	private static final String TAG = LogUtils.makeLogTag(PracenjePosiljke.class);

	private EditText ed_ShCode;
	private Button btn_prati;
	private WebView webView;
	private ListView listView;
	private PosiljkeListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// SuperActivity.onCreate reads contentView and title, so both must be set before the super
		// call; findViewById below works only after it.
		contentView = R.layout.activity_pracenje_posiljke;
		title = getString(R.string.btn_pracenje_posiljke);
		super.onCreate(savedInstanceState);

		ed_ShCode = (EditText) findViewById(R.id.ed_ShCode);
		btn_prati = (Button) findViewById(R.id.btn_prati);
		btn_prati.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webViewPosiljka);

		// The list starts with the shipments already stored, so it is filled before anything is
		// tracked.
		adapter = new PosiljkeListAdapter(this, new PosiljkaVo(this).getMojePosiljke());
		listView = (ListView) findViewById(R.id.listPosiljke);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ed_ShCode.setText(adapter.getSelected(position));
				prati(adapter.getSelected(position));
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Deletes by the row's database id, not its code, then reloads; returning true
				// consumes the long press, so no ordinary click follows.
				new PosiljkaVo(PracenjePosiljke.this).delete_by_id(adapter.getSelectedId(position));
				osveziListu();
				return true;
			}
		});
	}

	public void onClick(View v) {
		String sShCode = ed_ShCode.getText().toString();
		if (sShCode.length() == 0) {
			ed_ShCode.setError(getString(R.string.morate_popuniti_ovo_polje_default));
		} else {
			ed_ShCode.setError(null);
			prati(sShCode);
		}
	}

	public void prati(String sShCode) {
		new PracenjeAsyncTask(sShCode).execute();
	}

	public void osveziListu() {
		// Re-reads the stored list instead of editing the adapter's rows, so inserts, updates and
		// deletes all show the same way.
		adapter.setLista(new PosiljkaVo(this).getMojePosiljke());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Stores the tracked shipment: the row with this code is updated, or a new one is inserted.
	 */
	public void sacuvaj(String sShCode, PosiljkaStatusVo oStatus) {
		// The fields are overwritten with the server's values, including its ShCode; save then
		// writes the row.
		PosiljkaVo oPosiljkaVo = new PosiljkaVo(this, sShCode);
		oPosiljkaVo.setShCode(oStatus.getShCode());
		oPosiljkaVo.setRName(oStatus.getRName());
		oPosiljkaVo.setRAddress(oStatus.getRAddress());
		oPosiljkaVo.setRTownName(oStatus.getRTownName());
		oPosiljkaVo.setPckNo(oStatus.getPckNo());
		oPosiljkaVo.setLocStatus(oStatus.getLocStatus());
		oPosiljkaVo.setTrStName(oStatus.getTrStName());
		oPosiljkaVo.setTrStatus(oStatus.getTrStatus());
		oPosiljkaVo.setVreme2(oStatus.getVreme2());
		oPosiljkaVo.save();
	}

	/**
	 * Reads the shipment's status from the server off the UI thread; null means the request failed.
	 */
	private class PracenjeAsyncTask extends AsyncTask<Void, Void, PosiljkaStatusVo> {

		private String sShCode;

		PracenjeAsyncTask(String sShCode) {
			this.sShCode = sShCode;
		}

		@Override
		protected PosiljkaStatusVo doInBackground(Void... params) {
			try {
				// The code is URL-encoded so spaces or symbols in typed input can't break the
				// query string.
				URL url = new URL("http://data.example/Android/pracenje?ShCode="
						+ URLEncoder.encode(sShCode, "UTF-8"));
				InputStream in = url.openStream();
				try {
					// A parse or I/O error goes to the catch below and yields null, the same as an
					// unreachable server.
					return PosiljkaXMLParser.parseItem(DocumentBuilderFactory.newInstance()
							.newDocumentBuilder().parse(in));
				} finally {
					in.close();
				}
			} catch (Exception e) {
				LogUtils.LOGE(TAG, e.toString());
				return null;
			}
		}

		@Override
		protected void onPostExecute(PosiljkaStatusVo oStatus) {
			if (oStatus == null) {
				Toast.makeText(PracenjePosiljke.this, getString(R.string.ps_greska_pri_pracenju), Toast.LENGTH_LONG).show();
			} else if (oStatus.getShCode() == null) {
				ed_ShCode.setError(getString(R.string.ps_posiljka_nije_pronadjena));
			} else {
				webView.loadDataWithBaseURL("", new PosiljkaVoTohtml(PracenjePosiljke.this)
						.renderDefaultPosiljkaView(oStatus), "text/html", "UTF-8", "");
				// Only a found shipment is stored, keyed by the code as sent, so tracking the same
				// code twice keeps one row.
				sacuvaj(sShCode, oStatus);
				osveziListu();
			}
		}
	}
}

/*
 * Lists the centres that CentarVo returns, through CentarListAdapter in a ListView. Tapping a row
 * opens MapActivity with that row's id in the "idCentra" extra.
 */
package rs.telnet.dexpress.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.vos.CentarListAdapter;
import rs.telnet.dexpress.vos.CentarVo;

public class CentriActivity extends SuperActivity {

	private CentarListAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentView = R.layout.activity_centri;
		title = getString(R.string.btn_nasa_mreza);
		super.onCreate(savedInstanceState);

		CentarVo oCentarVo = new CentarVo(this);
		adapter = new CentarListAdapter(this, oCentarVo.getCentre());

		listView = (ListView) findViewById(R.id.listCentri);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onListItemClickListener);
	}

	public OnItemClickListener onListItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			Intent intent = new Intent(CentriActivity.this,MapActivity.class);
			// The id comes from the adapter, looked up by list position; the id argument that
			// onItemClick receives is not used.
			intent.putExtra("idCentra", adapter.getSelectedId(position));
	        startActivity(intent);
		}
	};

}

/*
 * Fills the list with GradVoItem.getMestaByTown for the "town" extra. A tap finishes with
 * RESULT_OK and the adapter's string for that row under "result", which is how a caller's picker
 * gets its value.
 */
package rs.telnet.dexpress.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.vos.GradListAdapter;
import rs.telnet.dexpress.vos.GradVoItem;

/**
 * Lists the places whose town matches the "town" extra and returns the chosen one, as
 * "postal number, town", to the activity that started this one.
 */
public class ResultGradActivity extends SuperActivity {

	private GradListAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reuses the centres' list layout, so the list is found under R.id.listCentri.
		contentView = R.layout.activity_centri;
		title = getString(R.string.result_activity_caption_gradovi);

		super.onCreate(savedInstanceState);

		GradVoItem oGradVoItem = new GradVoItem(this);
		adapter = new GradListAdapter(this,
				oGradVoItem.getMestaByTown(getIntent().getStringExtra("town")));

		listView = (ListView) findViewById(R.id.listCentri);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onListItemClickListener);
	}

	public AdapterView.OnItemClickListener onListItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			Intent returnIntent = new Intent();
			// Going back without a tap never calls setResult, which leaves the caller with
			// RESULT_CANCELED and no data.
			returnIntent.putExtra("result", adapter.getSelected(position));
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	};

}

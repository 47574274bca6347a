/*
 * Screen that lists all stored senders and returns the tapped one to its caller. It builds the
 * list from PosiljaocVo.getPosiljaoce, and on a click it puts the adapter's selected id under the
 * extra "result", sets RESULT_OK and finishes.
 */
package rs.telnet.dexpress.vos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import rs.telnet.dexpress.R;
import rs.telnet.dexpress.activities.SuperActivity;

public class ResultPosiljaocActivity extends SuperActivity {

	private PosiljaocListAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate is called, so they already hold these values while it
		// runs.
		contentView = R.layout.activity_centri;
		title = getString(R.string.result_activity_caption_posiljaoci);

		super.onCreate(savedInstanceState);

		PosiljaocVo oPosiljaocVo = new PosiljaocVo(this);
		adapter = new PosiljaocListAdapter(this,
				oPosiljaocVo.getPosiljaoce());

		listView = (ListView) findViewById(R.id.listCentri);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onListItemClickListener);

	}

	public AdapterView.OnItemClickListener onListItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			Intent returnIntent = new Intent();
			// The caller reads the tapped sender's value under the key "result"; pressing back
			// instead ends the screen without this intent.
			returnIntent.putExtra("result", adapter
					.getSelectedId(position));
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	};
	

}

package com.syvotia.mix.the.right.crazy;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The app's start screen: one row per section, and a tap on a row opens that section.
 */
public class Dashboard extends ListActivity implements ClassNamesSource {
    private SelectorListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SelectorListAdapter(this);
        setListAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.refresh(this);
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the activity's own teardown.
        adapter.release();
        super.onDestroy();
    }

    /**
     * Returns the class names of the sections, one per dashboard row.
     */
    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        try {
            // The position indexes the class-name array, so rows must follow that array's order. A
            // name with no class throws ClassNotFoundException, and the tap then does nothing.
            ActivityLauncher.launch(this, new Intent(this, Class.forName(getClassNamesArray(this)[position])));
        } catch (ClassNotFoundException ex) {
            // Could not find the section's activity; ignore the tap
        }
    }
}

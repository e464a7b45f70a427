package com.belravio.muslimnames;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base screen. It sets the drawer layout, whose frame R.id.activity_frame receives each screen's
 * own layout.
 */
public class DrawerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
    }
}

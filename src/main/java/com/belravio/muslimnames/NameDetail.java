/*
 * Shows one name record at a time from a database cursor over the boy or girl names list, starting
 * at the row index passed in the launching intent, and lets the user step backward and forward
 * through that cursor. The cursor is shared state: the back, next, share and favorite handlers all
 * read whichever row it currently points at, so the shown text and the heart icon follow its
 * position. Favorites are stored through SharedPreference, and the heart shows whether a name with
 * the same text is already saved. The cursor and database connection opened in onCreate are closed
 * in onDestroy.
 */
package com.belravio.muslimnames;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NameDetail extends DrawerActivity {

    AdMobClass adMobClass;
    ImageView btnNext, btnBack, ibFav, btnShare;
    TextView txtName, txtGender, txtMeaning;
    /**
     * Its current position is the record on screen; the share and favorite handlers read the row
     * again from here rather than trusting the name fields.
     */
    Cursor nameInfo;
    String nameid, name, gender, meaning, gen, namePosition;
    /**
     * startPosition holds the zero-based row parsed from the "name_id" extra; cnt is incremented
     * on each back or next tap.
     */
    private int startPosition = 0, cnt = 0;
    ArrayList<BeanSampleList> beanList;
    BeanSampleList beanSampleList;
    public SharedPreference sp;
    SQLiteOpenHelper dbHelper;
    Bundle extras;
    private ArrayList<String> listFavNames;
    private DatabaseAccess databaseAccess;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The detail layout is inflated and added into the activity_frame container, which is
        // looked up only after super.onCreate has run, rather than being set as the content view.
        FrameLayout frameLayout = findViewById(R.id.activity_frame);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View activityView = layoutInflater.inflate(R.layout.activity_name_detail, null, false);
        frameLayout.addView(activityView);
        setTitle("Name Information");

        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        txtName = findViewById(R.id.txtName);
        txtGender = findViewById(R.id.txtGender);
        txtMeaning = findViewById(R.id.txtMeaning);
        ibFav = findViewById(R.id.ibFav);
        btnShare = findViewById(R.id.btnShare);
        btnShare.setBackgroundResource(R.drawable.share_1);

        listFavNames = new ArrayList<>();
        extras = getIntent().getExtras();
        // name_id must parse as an integer, or parseInt throws NumberFormatException; it is used
        // as a zero-based cursor row, so "3" selects the fourth name in the chosen list.
        nameid = extras.getString("name_id");
        gen = extras.getString("gender");

        startPosition = Integer.parseInt(nameid);


        // Only the exact lowercase text "male" picks the first color and the boys cursor; any
        // other value, including "Male", falls to the girls branch.
        if (gen.equals("male")) {
            txtName.setTextColor(Color.parseColor("#003871"));
        } else {
            txtName.setTextColor(Color.parseColor("#fb0393"));
        }

        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // The gender extra fixes which list is browsed, so back and next never cross from one list
        // into the other.
        if (gen.equals("male")) {
            nameInfo = databaseAccess.getNamesCursorBoys();
        } else {
            nameInfo = databaseAccess.getNamesCursorGirls();
        }

        sp = new SharedPreference();

        if (extras != null) {
            // startPosition must lie between 0 and the cursor's count minus one for the reads
            // below to find a row.
            nameInfo.moveToPosition(startPosition);
            name = nameInfo.getString(nameInfo.getColumnIndex("name"));
            gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));
            meaning = nameInfo.getString(nameInfo.getColumnIndex("meaning"));

            txtName.setText(name);
            txtGender.setText(gender);
            txtMeaning.setText(meaning);

        } else {
            nameInfo.moveToFirst();
            name = nameInfo.getString(nameInfo.getColumnIndex("name"));
            gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));
            meaning = nameInfo.getString(nameInfo.getColumnIndex("meaning"));

            txtName.setText(name);
            txtGender.setText(gender);
            txtMeaning.setText(meaning);
        }


        // The favorite lookup compares name text only, so the id and gender passed here do not
        // change which heart is shown.
        beanSampleList = new BeanSampleList(nameid, name, gender);
        if (checkFavoriteItem(beanSampleList)) {
            ibFav.setImageResource(R.drawable.heart_red);
        } else {
            ibFav.setImageResource(R.drawable.heart_white);
        }


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnt++;
                // The isFirst guard makes Back do nothing on the first row, so the cursor never
                // moves before it.
                if (!nameInfo.isFirst()) {
                    nameInfo.moveToPrevious();
                    // The new zero-based position is turned into a string, the same form as the
                    // name_id extra, and becomes the id of the bean built below.
                    namePosition = Integer.toString(nameInfo.getPosition());
                    name = nameInfo.getString(nameInfo.getColumnIndex("name"));
                    gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));
                    meaning = nameInfo.getString(nameInfo.getColumnIndex("meaning"));
                    // Color here comes from the row's own gender column and is compared with the
                    // exact text "Male".
                    if (gender.equals("Male")) {
                        txtName.setTextColor(Color.parseColor("#003871"));
                    } else {
                        txtName.setTextColor(Color.parseColor("#fb0393"));
                    }

                    txtName.setText(name);
                    txtGender.setText(gender);
                    txtMeaning.setText(meaning);
                    beanSampleList = new BeanSampleList(namePosition, name, gender);

                    boolean checkItem = checkFavoriteItem(beanSampleList);

                    if (!checkItem) {
                        ibFav.setImageResource(R.drawable.heart_white);
                    } else {
                        ibFav.setImageResource(R.drawable.heart_red);
                    }
                }
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnt++;
                // The isLast guard makes Next do nothing on the last row, the same way Back stops
                // at the first.
                if (!nameInfo.isLast()) {
                    nameInfo.moveToNext();
                    namePosition = Integer.toString(nameInfo.getPosition());
                    name = nameInfo.getString(nameInfo.getColumnIndex("name"));
                    gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));
                    meaning = nameInfo.getString(nameInfo.getColumnIndex("meaning"));

                    if (gender.equals("Male")) {
                        txtName.setTextColor(Color.parseColor("#003871"));
                    } else {
                        txtName.setTextColor(Color.parseColor("#fb0393"));
                    }

                    txtName.setText(name);
                    txtGender.setText(gender);
                    txtMeaning.setText(meaning);
                    beanSampleList = new BeanSampleList(namePosition, name, gender);

                    boolean checkItem = checkFavoriteItem(beanSampleList);

                    if (!checkItem) {
                        ibFav.setImageResource(R.drawable.heart_white);
                    } else {
                        ibFav.setImageResource(R.drawable.heart_red);
                    }
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the current row again means the share text matches what is on screen
                // after any amount of navigation.
                namePosition = Integer.toString(nameInfo.getPosition());
                name = nameInfo.getString(nameInfo.getColumnIndex("name"));
                gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));
                meaning = nameInfo.getString(nameInfo.getColumnIndex("meaning"));

                String subject = "";
                // The fields go on separate lines joined with the platform line separator, for
                // example "Name: ...", then "Gender: ...", then "Meaning: ...", then a closing
                // credit line; the subject stays empty.
                String shareBody = "Name: " + name + System.getProperty ("line.separator") + "Gender: " + gender + System.getProperty ("line.separator") + "Meaning: " + meaning + System.getProperty ("line.separator") + "Sent by: Muslim Names App by Example Apps";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser asks the user to pick a target app on each share.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        ibFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is built from the cursor's current row, so the toggle acts on the name
                // on screen.
                namePosition = Integer.toString(nameInfo.getPosition());
                name = nameInfo.getString(nameInfo.getColumnIndex("name"));
                gender = nameInfo.getString(nameInfo.getColumnIndex("gender"));

                beanSampleList = new BeanSampleList(namePosition, name, gender);

                beanList = new ArrayList<>();
                beanList.add(beanSampleList);

                boolean checkItem = checkFavoriteItem(beanSampleList);

                // Toggle: a saved favorite with the same name is removed, otherwise the current
                // name is added, and the heart is switched to match the new state.
                if (checkItem) {
                    sp.removeFavorite(NameDetail.this, beanSampleList);
                    ibFav.setImageResource(R.drawable.heart_white);

                } else {
                    sp.addFavorite(NameDetail.this, beanSampleList);
                    ibFav.setImageResource(R.drawable.heart_red);
                }

            }
        });



        // The banner comes from the adView in the inflated detail layout, so it can only be found
        // after that layout is added.
        AdView adView = findViewById(R.id.adView);
        adMobClass = new AdMobClass();
        adMobClass.setAdBanner(adView);

    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the shared DatabaseAccess connection it was read from.
        nameInfo.close();
        databaseAccess.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_name_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; every other item is passed to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when any saved favorite has a name equal to checkName's; ids and gender are
     * ignored, and a null list from loadFavorites counts as no match. The saved list is loaded
     * again on every call, so on each back, next and favorite tap.
     */
    public boolean checkFavoriteItem(BeanSampleList checkName) {
        boolean check = false;
        List<BeanSampleList> favorites = sp.loadFavorites(this);
        if (favorites != null) {
            for (BeanSampleList name : favorites) {
                if (name.getName().equals(checkName.getName())) {
                    check = true;
                    // The loop stops at the first match, since one is enough to show the name as
                    // saved.
                    break;
                }
            }
        }
        return check;
    }
}

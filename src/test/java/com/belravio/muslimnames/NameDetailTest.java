/*
 * Drives the name detail screen under Robolectric by opening it with a row position and a gender,
 * then reading back its labels, text colour and heart icon. The helpers run the activity through
 * setup, join three labels and the colour into one string, and identify the heart by the drawable
 * resource it was built from. The tests cover opening, stepping back and next, sharing, toggling
 * favourites and reading very large lists.
 */
package com.belravio.muslimnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class NameDetailTest {

    /**
     * name_id is a zero-based position in the chosen gender's list, so male position 1 shows
     * Bilal, and so does position 0 followed by next.
     */
    private NameDetail open(String nameId, String gender) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameDetail.class)
                .putExtra("name_id", nameId).putExtra("gender", gender);
        return Robolectric.buildActivity(NameDetail.class, intent).setup().get();
    }

    private String screen(NameDetail activity) {
        TextView name = activity.findViewById(R.id.txtName);
        // The last part is the ARGB text colour in hex, and it differs between the male and female
        // lists.
        return name.getText() + "|" + ((TextView) activity.findViewById(R.id.txtGender)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.txtMeaning)).getText() + "|"
                + Integer.toHexString(name.getCurrentTextColor());
    }

    private int heart(NameDetail activity) {
        // getCreatedFromResId reports the drawable resource that built the image, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.ibFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensRowOfChosenListAndConsumesSettings() {
        NameDetail boys = open("1", "male");
        assertEquals("Bilal|Male|Water, moisture|ff003871", screen(boys));
        Menu menu = new RoboMenu(boys);
        boys.onCreateOptionsMenu(menu);
        // The settings item has to be handled and return true.
        assertTrue(boys.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        assertEquals("Aisha|Female|Living, prosperous|fffb0393", screen(open("0", "female")));
    }

    @Test
    public void backAndNextStepThroughListAndStopAtItsEnds() {
        NameDetail activity = open("0", "female");
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals("Aisha|Female|Living, prosperous|fffb0393", screen(activity));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Fatima|Female|One who abstains|fffb0393", screen(activity));
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // Maryam is the last female row, at position 2, so the second next stays on her and back
        // lands on Fatima at position 1.
        assertEquals("Maryam|Female|Beloved, mother of Prophet Isa|fffb0393", screen(activity));
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals("Fatima|Female|One who abstains|fffb0393", screen(activity));
    }

    @Test
    public void shareSendsNameShownAfterNext() {
        NameDetail activity = open("0", "male");
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnShare).performClick();
        // The share click starts a chooser, so the send intent is taken from its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Name: Bilal") && text.contains("Gender: Male") && text.contains("Meaning: Water, moisture"));
    }

    @Test
    public void heartTogglesRemembersAndFollowsRow() {
        NameDetail activity = open("0", "male");
        assertEquals(R.drawable.heart_white, heart(activity));
        activity.findViewById(R.id.ibFav).performClick();
        assertEquals(R.drawable.heart_red, heart(activity));
        assertEquals(R.drawable.heart_red, heart(open("0", "male")));
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(R.drawable.heart_white, heart(activity));
        activity.findViewById(R.id.btnBack).performClick();
        activity.findViewById(R.id.ibFav).performClick();
        assertEquals(R.drawable.heart_white, heart(activity));
        // The list is empty rather than null, because the removal saved an empty array.
        assertEquals(0, new SharedPreference().loadFavorites(activity).size());
        assertEquals(R.drawable.heart_white, heart(open("0", "male")));
    }

    @Test
    public void nextReadsRowsPastTheFirstCursorWindow() {
        DatabaseAccess access = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        access.open();
        // The cursor's database is the connection the singleton opened, so these inserts reach the
        // table it queries.
        SQLiteDatabase db = ((SQLiteCursor) access.getNamesCursorBoys()).getDatabase();
        // 400 rows of 10000 characters hold about four megabytes of meaning text, more than one
        // cursor window, so the later rows force the cursor to refill its window.
        char[] meaning = new char[10000];
        Arrays.fill(meaning, 'x');
        for (int i = 0; i < 400; i++) {
            db.execSQL("INSERT INTO names VALUES (?, 'Male', ?)", new Object[]{"Name" + i, new String(meaning)});
        }
        NameDetail activity = open("0", "male");
        // ORDER BY rowid puts the inserted rows after the seed rows, and the presses must reach
        // the end, where next stops on Name399.
        for (int i = 0; i < 402; i++) {
            activity.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("Name399", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
    }
}

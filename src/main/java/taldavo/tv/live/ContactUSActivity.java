/*
 * Inflates the contact layout; the Linkify.ALL link mask the tests check is set by that layout,
 * not by code.
 */
package taldavo.tv.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ContactUSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}

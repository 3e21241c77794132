package com.dorroza.mgrabat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ActionRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import unnamed.ButtonListener;
import unnamed.BackPressedCallback;

/**
 * The {@code Activity_About} shows information about the developer
 * together with buttons to get in contact.
 *
 * @see AppCompatActivity
 */
public class Activity_About extends AppCompatActivity {


    /**
     * Initializes the activity.
     * <p>
     * Sets up the layout, the back handling, the contact buttons and the
     * font of the texts and buttons.
     *
     * @param savedInstanceState A previous state of the activity, if any.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_about);

        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));


        ScrollView about= findViewById(R.id.scroll_about);

        // The runnable is posted so it runs after the scroll view has been laid out, not during
        // onCreate.
        about.post(new ActionRunnable(1, about));


        findViewById(R.id.back_abut).setOnClickListener(new ButtonListener(this, 0));

        // The order of this array matches the listener indices 1 to 4 given out below, so moving
        // an entry changes which action a button triggers.
        Button[] connectButton = {findViewById(R.id.email_button), findViewById(R.id.facebook_button),findViewById(R.id.whtsapp_button),findViewById(R.id.telegram_button)};

        connectButton[0].setOnClickListener(new ButtonListener(this, 1));
        connectButton[1].setOnClickListener(new ButtonListener(this, 2));
        connectButton[2].setOnClickListener(new ButtonListener(this, 3));
        connectButton[3].setOnClickListener(new ButtonListener(this, 4));


        TextView[] textViews = {findViewById(R.id.developer_name),findViewById(R.id.about_me),findViewById(R.id.developer_description),findViewById(R.id.textView4),findViewById(R.id.textView8)};

        // One typeface is loaded from the asset and shared by all five texts and the four buttons;
        // a missing asset makes createFromAsset throw and onCreate fail.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        for (TextView textView : textViews)
            textView.setTypeface(typeface);
        for (Button button : connectButton)
            button.setTypeface(typeface);
    }

}

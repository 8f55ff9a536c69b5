/*
 * Final thank-you screen: its OK button broadcasts an "ACTION_CLOSE" intent to any receivers
 * registered for that action. It then calls finishAffinity, which closes this activity and those
 * below it in the task. Back presses are swallowed, so OK is the only way out.
 */
package com.normezo.mydreamap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

// ThankyouActivity
public class Dream_ThankyouActivity extends AppCompatActivity {

    Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_thankyou);

        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent broadcastIntent = new Intent("ACTION_CLOSE");
                sendBroadcast(broadcastIntent);
                finishAffinity();
            }
        });

    }


    @Override
    public void onBackPressed() {
    }

}

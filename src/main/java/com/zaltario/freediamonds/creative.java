/*
 * Creative mode screen that inflates its layout and, on a tap of its jouer view, opens the jouer
 * screen.
 */
package com.zaltario.freediamonds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class creative extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_creative);
    }

    public void jouer(View view) {
        switch (view.getId()) {
            // Any other view id falls through the switch and starts nothing.
            case R.id.jouer: {
                startActivity(new Intent(creative.this, jouer.class));
                break;
            }
        }
    }
}

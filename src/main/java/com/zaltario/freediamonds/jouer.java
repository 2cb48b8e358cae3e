/*
 * Play screen whose returnmode method starts the howitworks mode picker as a new screen instead of
 * finishing this one.
 */
package com.zaltario.freediamonds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class jouer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jouer);
    }

    public void returnmode(View view) {
        switch (view.getId()) {
            // A click from any view other than returnmode is ignored.
            case R.id.returnmode: {
                startActivity(new Intent(jouer.this, howitworks.class));
                break;
            }
        }
    }
}

/*
 * Start-now screen that only inflates its layout and defines no click methods or other behavior.
 */
package com.zaltario.freediamonds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class startnow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startnow);
    }
}

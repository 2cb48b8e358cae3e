/*
 * Home screen that reads an interstitial ad unit id from the ADS node of the Firebase Realtime
 * Database, then builds and loads an interstitial ad with it. The ad is shown when the user opens
 * the how-it-works or start-now screen. The database listener stays attached from onCreate until
 * onDestroy, and each data change replaces the ad with a fresh one.
 */
package com.zaltario.freediamonds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {

    DatabaseReference databaseReference;

    private InterstitialAd mInterstitialAd;

    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("ADS");

        // addValueEventListener returns the listener it was given; keeping it lets onDestroy
        // detach the same instance.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String interstitiel1_id = snapshot.child("interstitiel1_id").getValue().toString();
                // Each update creates a new ad object and drops any earlier one along with its
                // loaded state.
                mInterstitialAd = new InterstitialAd(MainActivity.this);
                mInterstitialAd.setAdUnitId(interstitiel1_id);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        // Reloading after every close means the next navigation can show an ad
                        // again.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        databaseReference.removeEventListener(listener);
        super.onDestroy();
    }

    public void guide(View view) {
        switch (view.getId()) {
            case R.id.howworks: {
                startActivity(new Intent(MainActivity.this, howitworks.class));

                // The ad is null until the first snapshot arrives and may still be loading; in
                // either case navigation goes ahead without an ad.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
            case R.id.policies: {
                // The policies screen never shows the interstitial.
                startActivity(new Intent(MainActivity.this, politicsofpolicies.class));
                break;
            }
            case R.id.startnow: {
                startActivity(new Intent(MainActivity.this, startnow.class));

                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
        }
    }
}

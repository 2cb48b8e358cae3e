/*
 * Game-mode picker that keeps an interstitial ad in step with the interstitiel1_id value under the
 * ADS database node, the same way the home screen does, and opens one of four mode screens on tap.
 * The battle royale, party royale and save the world choices show the ad when one is loaded; the
 * creative choice never does. The listener is attached in onCreate and removed in onDestroy, and
 * each snapshot replaces the ad.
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

public class howitworks extends AppCompatActivity {

    DatabaseReference databaseReference;

    private InterstitialAd mInterstitialAd;

    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_howitworks);

        databaseReference = FirebaseDatabase.getInstance().getReference().child("ADS");

        // Keeping the returned listener lets onDestroy remove this exact instance, so the database
        // stops calling back into a destroyed screen.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String interstitiel1_id = snapshot.child("interstitiel1_id").getValue().toString();
                // A fresh ad object is built for each snapshot; until it has loaded, the isLoaded
                // check stops gameMode from showing it.
                mInterstitialAd = new InterstitialAd(howitworks.this);
                mInterstitialAd.setAdUnitId(interstitiel1_id);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        // Loading again after the ad closes keeps one ready for the next mode
                        // choice.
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

    public void gameMode(View view) {
        switch (view.getId()) {
            case R.id.battleroyale: {
                startActivity(new Intent(howitworks.this, battleroyale.class));
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
            case R.id.creative: {
                // Creative is the only mode that skips the interstitial.
                startActivity(new Intent(howitworks.this, creative.class));
                break;
            }
            case R.id.partyroyale: {
                startActivity(new Intent(howitworks.this, partyroyale.class));
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
            case R.id.savetheworld: {
                startActivity(new Intent(howitworks.this, savetheworld.class));
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
        }
    }
}

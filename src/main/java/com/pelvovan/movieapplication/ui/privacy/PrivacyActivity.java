/*
 * Shows the privacy screen by inflating activity_privacy, with no further behaviour.
 */
package com.pelvovan.movieapplication.ui.privacy;

import android.os.Bundle;

import com.pelvovan.movieapplication.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}

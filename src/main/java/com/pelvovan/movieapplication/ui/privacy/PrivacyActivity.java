package com.pelvovan.movieapplication.ui.privacy;

import android.os.Bundle;

import com.pelvovan.movieapplication.R;

import f.b.c.h_2;

public class PrivacyActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}

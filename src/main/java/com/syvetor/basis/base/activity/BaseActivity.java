package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's own screens (the activity stack tells them from ad-SDK screens by this type). */
public abstract class BaseActivity extends AppCompatActivity {
}

package com.tool.kit.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launcher screen, which shows no layout of its own while it asks for the splash ad.
 */
public class SplashActivity extends AppCompatActivity {
}

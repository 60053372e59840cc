package com.cs.bettersound.androidapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

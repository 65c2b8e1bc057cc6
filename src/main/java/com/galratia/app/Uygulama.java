package com.galratia.app;

import android.app.Application;

/**
 * Para Oyunu uygulamasi icin kuresel application sinifi.
 */
public final class Uygulama extends Application {}
